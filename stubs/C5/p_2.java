/* Stand-in for kotlin.jvm.functions.Function2 as the obfuscated code names it: h is invoke. */
package C5;

public interface p_2 {
    Object h(Object p1, Object p2);
}
