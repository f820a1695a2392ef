/*
 * Writes one long under a fixed key into the preferences object it runs against. h binds a new
 * copy to the receiver via j and immediately calls l with o5.l_2.a, which it also returns. l boxes
 * the value and hands it with the key to set.
 */
package app.storage.tasks;

import kotlin.ResultKt;
import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;

// Guarda un valor long en las preferencias
public final class SetLongContinuation extends u5.i implements C5.p_2 {
  public Object scope;
  public final Preferences.Key key;
  public final long value;

  public SetLongContinuation(Preferences.Key key, long value, s5.c_2 completion) {
    super(2, completion);
    this.key = key;
    this.value = value;
  }

  @Override
  public final Object h(Object receiver, Object completion) {
    SetLongContinuation continuation = (SetLongContinuation) j((MutablePreferences) receiver, (s5.c_2) completion);
    o5.l_2 unit = o5.l_2.a;
    continuation.l(unit);
    return unit;
  }

  @Override
  public final s5.c_2 j(Object receiver, s5.c_2 completion) {
    // Key and value are copied into each new instance, so binding never alters this one.
    SetLongContinuation copy = new SetLongContinuation(key, value, completion);
    copy.scope = receiver;
    return copy;
  }

  @Override
  public final Object l(Object result) {
    kotlin.coroutines.intrinsics.CoroutineSingletons unused = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
    ResultKt.throwOnFailure(result);
    MutablePreferences prefs = (MutablePreferences) scope;
    Long boxed = value;
    prefs.set(key, boxed);
    return o5.l_2.a;
  }
}
