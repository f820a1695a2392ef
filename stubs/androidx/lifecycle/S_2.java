/* Stand-in for androidx SavedStateViewModelFactory (not served): d the owner's Lifecycle, e its saved-state registry. */
package androidx.lifecycle;

public class S_2 implements X_2 {
    public Lifecycle d;
    public Object e;

    public S_2(Lifecycle lifecycle, Object registry) {
        d = lifecycle;
        e = registry;
    }
}
