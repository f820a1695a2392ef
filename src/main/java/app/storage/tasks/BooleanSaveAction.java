/*
 * Writes one boolean under a fixed key into the preferences object it runs against, like
 * SetLongContinuation: invoke binds a copy to the receiver through create and runs invokeSuspend on
 * it.
 */
package app.storage.tasks;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;

/**
 * Kotlin suspend-lambda shape of arity 2. key and value are fixed at construction, while the
 * preferences receiver arrives with each invocation through create.
 */
public final class BooleanSaveAction extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
  /**
   * Only copies made by create set this field. An instance from the public constructor keeps a
   * null scope, so invokeSuspend must run on such a copy.
   */
  public Object scope;
  public final Preferences.Key key;
  public final boolean value;

  public BooleanSaveAction(Preferences.Key key, boolean value, kotlin.coroutines.Continuation<Object> completion) {
    super(2, completion);
    this.key = key;
    this.value = value;
  }

  @Override
  public final Object invoke(Object receiver, Object completion) {
    // create returns a fresh copy bound to receiver. That copy's invokeSuspend runs with Unit as
    // the resume value and finishes in one step, without suspending.
    return ((BooleanSaveAction) (kotlin.coroutines.Continuation<?>) create(receiver, (kotlin.coroutines.Continuation<?>) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
  }

  @Override
  @SuppressWarnings("unchecked")
  public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object receiver, kotlin.coroutines.Continuation<?> completion) {
    BooleanSaveAction copy = new BooleanSaveAction(key, value, (kotlin.coroutines.Continuation<Object>) completion);
    copy.scope = receiver;
    return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation<?>) copy;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    // Rethrows if the resume value is a failed Result, before anything is written.
    kotlin.ResultKt.throwOnFailure(result);
    ((MutablePreferences) scope).set(key, value);
    return kotlin.Unit.INSTANCE;
  }
}
