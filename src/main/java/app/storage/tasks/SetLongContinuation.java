/*
 * Writes one long under a fixed key into the preferences object it runs against. invoke binds a new
 * copy to the receiver via j and immediately calls l with kotlin.Unit.INSTANCE, which it also returns. l boxes
 * the value and hands it with the key to d.
 */
package app.storage.tasks;

import kotlin.ResultKt;

// Guarda un valor long en las preferencias
public final class SetLongContinuation extends u5.i implements kotlin.jvm.functions.Function2<Object, Object, Object> {
  public Object scope;
  public final M0.d_2 key;
  public final long value;

  public SetLongContinuation(M0.d_2 key, long value, s5.c_2 completion) {
    super(2, completion);
    this.key = key;
    this.value = value;
  }

  @Override
  public final Object invoke(Object receiver, Object completion) {
    SetLongContinuation continuation = (SetLongContinuation) j((M0.b_2) receiver, (s5.c_2) completion);
    kotlin.Unit unit = kotlin.Unit.INSTANCE;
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
    M0.b_2 prefs = (M0.b_2) scope;
    Long boxed = value;
    prefs.d(key, boxed);
    return kotlin.Unit.INSTANCE;
  }
}
