/* Stand-in for androidx ViewModelProvider (lifecycle-viewmodel is not on the class path): only its nested Factory and NewInstanceFactory. */
package androidx.lifecycle;

public class ViewModelProvider {
    /* Stand-in for ViewModelProvider.Factory. */
    public interface Factory {
        /** create(Class): a new instance through the public no-argument constructor. */
        default <T extends ViewModel> T create(Class<T> c) {
            try { return c.getDeclaredConstructor().newInstance(); }
            catch (ReflectiveOperationException e) { throw new RuntimeException("Cannot create an instance of " + c, e); }
        }

        /** create(Class, extras): by default ignores the extras. */
        default <T extends ViewModel> T create(Class<T> c, extras.Extras extras) { return create(c); }
    }

    /* Stand-in for ViewModelProvider.NewInstanceFactory; VIEW_MODEL_KEY is the key extra. */
    public static class NewInstanceFactory implements Factory {
        public static final Object VIEW_MODEL_KEY = "androidx.lifecycle.ViewModelProvider.NewInstanceFactory.VIEW_MODEL_KEY";
    }
}
