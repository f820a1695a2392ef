/*
 * Writes one double under a fixed key into the preferences object it runs against. invoke binds a
 * fresh copy to the receiver through create, then runs invokeSuspend on it at once with the unit
 * value it returns. invokeSuspend passes the key and the boxed value to the receiver's d.
 */
package app.storage.tasks;

import kotlin.ResultKt;

// Guarda un valor double en las preferencias
public final class SetDoubleContinuation extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
  public Object scope;
  public final M0.d_2 key;
  public final double value;

  public SetDoubleContinuation(M0.d_2 key, double value, kotlin.coroutines.Continuation<Object> completion) {
    super(2, completion);
    this.key = key;
    this.value = value;
  }

  @Override
  public final Object invoke(Object receiver, Object completion) {
    SetDoubleContinuation continuation = (SetDoubleContinuation) (kotlin.coroutines.Continuation<?>) create((M0.b_2) receiver, (kotlin.coroutines.Continuation<?>) completion);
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
    M0.b_2 prefs = (M0.b_2) scope;
    Double boxed = value;
    prefs.d(key, boxed);
    return kotlin.Unit.INSTANCE;
  }
}
