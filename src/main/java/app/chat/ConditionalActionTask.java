/*
 * Coroutine body that checks the feed's premium request count and calls the captured close
 * callback. invoke builds a fresh copy through create, bound to the passed continuation, and runs
 * its body at once with Unit, so each call reads the feed again.
 */
package app.chat;

import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.session.Feed;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

public final class ConditionalActionTask extends SuspendLambda implements Function2<Object, Object, Object> {
  public final Feed feedState;

  public final Function0 onClose;

  public ConditionalActionTask(Feed feedState, Function0 onClose, Continuation continuation) {
    super(2, continuation);
    this.feedState = feedState;
    this.onClose = onClose;
  }

  /**
   * onClose runs inline, at most once per invocation, and only while premiumRequest is positive.
   * Zero or negative counts do nothing.
   */
  @Override
  public final Object invokeSuspend(Object v) {
    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
    // A failure result passed in is rethrown here, before the feed is read.
    ResultKt.throwOnFailure(v);
    if (this.feedState.getPremiumRequest() > 0) {
      this.onClose.invoke();
    }
    return Unit.INSTANCE;
  }

  @Override
  public final Continuation create(Object obj, Continuation continuation) {
    return new ConditionalActionTask(this.feedState, this.onClose, continuation);
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    // create ignores the first argument and keeps only the continuation.
    ConditionalActionTask task = (ConditionalActionTask) create(obj, (Continuation) obj2);
    Unit unit = Unit.INSTANCE;
    task.invokeSuspend(unit);
    return unit;
  }
}
