/*
 * Writes one boolean under a fixed key into the preferences object it runs against, like
 * SetLongContinuation: h binds a copy to the receiver through j and runs l on it.
 */
package app.storage.tasks;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;

public final class BooleanSaveAction extends u5.i implements C5.p_2 {
  public Object scope;
  public final Preferences.Key key;
  public final boolean value;

  public BooleanSaveAction(Preferences.Key key, boolean value, s5.c_2 completion) {
    super(2, completion);
    this.key = key;
    this.value = value;
  }

  @Override
  public final Object h(Object receiver, Object completion) {
    return ((BooleanSaveAction) j(receiver, (s5.c_2) completion)).l(o5.l_2.a);
  }

  @Override
  public final s5.c_2 j(Object receiver, s5.c_2 completion) {
    BooleanSaveAction copy = new BooleanSaveAction(key, value, completion);
    copy.scope = receiver;
    return copy;
  }

  @Override
  public final Object l(Object result) {
    kotlin.ResultKt.throwOnFailure(result);
    ((MutablePreferences) scope).set(key, value);
    return o5.l_2.a;
  }
}
