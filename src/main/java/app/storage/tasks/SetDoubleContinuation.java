/*
 * Writes one double under a fixed key into the preferences object it runs against. invoke binds a
 * fresh copy to the receiver through create, then runs invokeSuspend on it at once with the unit
 * value it returns. invokeSuspend passes the key and the boxed value to the receiver's set.
 */
package app.storage.tasks;

import kotlin.ResultKt;
import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;

// Guarda un valor double en las preferencias
public final class SetDoubleContinuation extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
  public Object scope;
  public final Preferences.Key key;
  public final double value;

  public SetDoubleContinuation(Preferences.Key key, double value, kotlin.coroutines.Continuation<Object> completion) {
    super(2, completion);
    this.key = key;
    this.value = value;
  }

  @Override
  public final Object invoke(Object receiver, Object completion) {
    SetDoubleContinuation continuation = (SetDoubleContinuation) (kotlin.coroutines.Continuation<?>) create((MutablePreferences) receiver, (kotlin.coroutines.Continuation<?>) completion);
    kotlin.Unit unit = kotlin.Unit.INSTANCE;
    continuation.invokeSuspend(unit);
    return unit;
  }

  @Override
  @SuppressWarnings("unchecked")
  public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object receiver, kotlin.coroutines.Continuation<?> completion) {
    // The copy carries the same key and value, so this instance can be bound again to another
    // receiver.
    SetDoubleContinuation copy = new SetDoubleContinuation(key, value, (kotlin.coroutines.Continuation<Object>) completion);
    copy.scope = receiver;
    return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation<?>) copy;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    kotlin.coroutines.intrinsics.CoroutineSingletons unused = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
    ResultKt.throwOnFailure(result);
    MutablePreferences prefs = (MutablePreferences) scope;
    Double boxed = value;
    prefs.set(key, boxed);
    return kotlin.Unit.INSTANCE;
  }
}
