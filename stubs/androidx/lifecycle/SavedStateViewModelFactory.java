/* Stand-in for androidx SavedStateViewModelFactory (lifecycle-viewmodel-savedstate is not on the class path): the owner's Lifecycle and its saved-state registry. */
package androidx.lifecycle;

public class SavedStateViewModelFactory implements ViewModelProvider.Factory {
    public Lifecycle lifecycle;
    public Object savedStateRegistry;

    public SavedStateViewModelFactory(Lifecycle lifecycle, Object registry) {
        this.lifecycle = lifecycle;
        savedStateRegistry = registry;
    }
}
