/* Stand-in for Play services' ObjectWrapper (its constructor is not public): one object behind an IObjectWrapper binder. */
package wrapping;

import com.google.android.gms.dynamic.IObjectWrapper;

public final class WrappedObject extends IObjectWrapper.Stub {
    public final Object value;

    public WrappedObject(Object value) {
        this.value = value;
    }

    public static Object unwrap(IObjectWrapper wrapper) {
        if (wrapper instanceof WrappedObject) return ((WrappedObject) wrapper).value;
        return com.google.android.gms.dynamic.ObjectWrapper.unwrap(wrapper);
    }
}
