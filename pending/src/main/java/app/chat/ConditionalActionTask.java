package app.chat;

import base.Unit;
import coroutinelambda.SuspendLambda;
import coroutines.Continuation;
import coroutinestate.CoroutineSuspended;
import app.session.FeedState;
import functions.Function0;
import functions.Function2;
import results.ResultUtil;

public final class ConditionalActionTask extends SuspendLambda implements Function2 {
  public final FeedState feedState;

  public final Function0 onClose;

  public ConditionalActionTask(FeedState feedState, Function0 onClose, Continuation continuation) {
    super(2, continuation);
    this.feedState = feedState;
    this.onClose = onClose;
  }

  /**
   * onClose runs inline, at most once per invocation, and only while closeRequests is positive.
   * Zero or negative counts do nothing.
   */
  @Override
  public final Object invokeSuspend(Object v) {
    CoroutineSuspended suspended = CoroutineSuspended.COROUTINE_SUSPENDED;
    ResultUtil.throwOnFailure(v);
    if (this.feedState.closeRequests > 0) {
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
    ConditionalActionTask task = (ConditionalActionTask) create(obj, (Continuation) obj2);
    Unit unit = Unit.INSTANCE;
    task.invokeSuspend(unit);
    return unit;
  }
}
