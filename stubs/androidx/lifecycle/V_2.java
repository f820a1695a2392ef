/* Stand-in for androidx ViewModelProvider.NewInstanceFactory (lifecycle-viewmodel not served); b is the VIEW_MODEL_KEY extra. */
package androidx.lifecycle;

public class V_2 implements X_2 {
    public static final Object b = "androidx.lifecycle.ViewModelProvider.NewInstanceFactory.VIEW_MODEL_KEY";
}
