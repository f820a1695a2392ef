/* Stand-in for kotlin.jvm.functions.Function1 as the obfuscated code names it: a is invoke. */
package C5;

public interface l_2 {
    Object a(Object p1);
}
