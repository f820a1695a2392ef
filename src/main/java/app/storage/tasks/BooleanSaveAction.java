/*
 * Writes one boolean under a fixed key into the preferences object it runs against, like
 * SetLongContinuation: invoke binds a copy to the receiver through j and runs l on it.
 */
package app.storage.tasks;

public final class BooleanSaveAction extends u5.i implements kotlin.jvm.functions.Function2<Object, Object, Object> {
  public Object scope;
  public final M0.d_2 key;
  public final boolean value;

  public BooleanSaveAction(M0.d_2 key, boolean value, s5.c_2 completion) {
    super(2, completion);
    this.key = key;
    this.value = value;
  }

  @Override
  public final Object invoke(Object receiver, Object completion) {
    return ((BooleanSaveAction) j(receiver, (s5.c_2) completion)).l(kotlin.Unit.INSTANCE);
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
    ((M0.b_2) scope).d(key, value);
    return kotlin.Unit.INSTANCE;
  }
}
