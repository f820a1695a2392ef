/*
 * A weak reference meant for hashing by referent identity. hashCode is fixed at construction from
 * System.identityHashCode, so it stays stable after the referent is cleared, and equals compares
 * live referents with ==.
 */
package app.shim;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

// weak reference that compares by the identity of its referent and keeps the
// referent's identity hash code, so it stays stable after the referent is gone.
public final class IdentityWeakReference extends WeakReference {
    public final int identityHash;

    public IdentityWeakReference(Object instance) {
        this(instance, null);
    }

    public IdentityWeakReference(Object instance, ReferenceQueue queue) {
        super(instance, queue);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(instance, "instance");
        this.identityHash = System.identityHashCode(instance);
    }

    @Override
    public int hashCode() {
        return identityHash;
    }

    @Override
    public boolean equals(Object other) {
        Object mine = this.get();
        // Once cleared, a reference equals only itself, so lookups with the same reference object
        // still match it but nothing else does.
        if(mine == null) return other == this;
        return (other instanceof IdentityWeakReference) && ((IdentityWeakReference)other).get() == mine;
    }
}
