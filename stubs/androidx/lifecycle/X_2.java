/* Stand-in for androidx ViewModelProvider.Factory (lifecycle-viewmodel not served). */
package androidx.lifecycle;

public interface X_2 {
    /** create(Class): a new instance through the public no-argument constructor. */
    default <T extends U_2> T a(Class<T> c) {
        try { return c.getDeclaredConstructor().newInstance(); }
        catch (ReflectiveOperationException e) { throw new RuntimeException("Cannot create an instance of " + c, e); }
    }

    /** create(Class, extras): by default ignores the extras. */
    default <T extends U_2> T b(Class<T> c, extras.Extras extras) { return a(c); }
}
