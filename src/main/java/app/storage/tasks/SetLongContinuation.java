/*
 * Writes one long under a fixed key into the preferences object it runs against. invoke binds a
 * new copy to the receiver via create and immediately calls invokeSuspend with Unit.INSTANCE, which
 * it also returns. invokeSuspend boxes the value and hands it with the key to set.
 */
package app.storage.tasks;

import kotlin.ResultKt;
import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;

// Guarda un valor long en las preferencias
public final class SetLongContinuation extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
  public Object scope;
  public final Preferences.Key key;
  public final long value;

  public SetLongContinuation(Preferences.Key key, long value, kotlin.coroutines.Continuation<Object> completion) {
    super(2, completion);
    this.key = key;
    this.value = value;
  }

  @Override
  public final Object invoke(Object receiver, Object completion) {
    SetLongContinuation continuation = (SetLongContinuation) (kotlin.coroutines.Continuation<?>) create((MutablePreferences) receiver, (kotlin.coroutines.Continuation<?>) completion);
    kotlin.Unit unit = kotlin.Unit.INSTANCE;
    continuation.invokeSuspend(unit);
    return unit;
  }

  @Override
  @SuppressWarnings("unchecked")
  public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object receiver, kotlin.coroutines.Continuation<?> completion) {
    // Key and value are copied into each new instance, so binding never alters this one.
    SetLongContinuation copy = new SetLongContinuation(key, value, (kotlin.coroutines.Continuation<Object>) completion);
    copy.scope = receiver;
    return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation<?>) copy;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    kotlin.coroutines.intrinsics.CoroutineSingletons unused = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
    ResultKt.throwOnFailure(result);
    MutablePreferences prefs = (MutablePreferences) scope;
    Long boxed = value;
    prefs.set(key, boxed);
    return kotlin.Unit.INSTANCE;
  }
}
