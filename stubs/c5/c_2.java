/* Stand-in for an obfuscated source object; e is the value read from it. */
package c5;

public class c_2 {
    public Object e;
}
