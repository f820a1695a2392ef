/* Stand-in for an obfuscated owner whose a holds a c5.c_2 source. */
package c5;

public class m_2 {
    public final c_2 a;

    public m_2(c_2 a) { this.a = a; }
}
