/* Stand-in for androidx ViewModelProvider.Factory (lifecycle-viewmodel not served). */
package androidx.lifecycle;

public interface X_2 {
}
