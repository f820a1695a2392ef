/* Stand-in for kotlin.coroutines.Continuation as the obfuscated code names it (what a step resumes). */
package s5;

public interface c_2 {
}
