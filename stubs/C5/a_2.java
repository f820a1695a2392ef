/* Stand-in for kotlin.jvm.functions.Function0 as the obfuscated code names it: invoke. */
package C5;

public interface a_2 {
    Object invoke();
}
