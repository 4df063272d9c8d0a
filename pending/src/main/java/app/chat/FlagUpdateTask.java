package app.chat;

import base.Unit;
import coroutinelambda.SuspendLambda;
import coroutines.Continuation;
import coroutinestate.CoroutineSuspended;
import app.session.FeedState;
import functions.Function2;
import java.util.List;
import results.ResultUtil;
import runtime.MutableState;

public final class FlagUpdateTask extends SuspendLambda implements Function2 {
  public final FeedState feedState;

  public final MutableState flagState;

  public FlagUpdateTask(FeedState feedState, MutableState mutableState, Continuation continuation) {
    super(2, continuation);
    this.feedState = feedState;
    this.flagState = mutableState;
  }

  /**
   * Sets flagState to true only when flagRequests is positive. It never sets it back to false, so
   * zero or negative counts leave it unchanged.
   */
  @Override
  public final Object invokeSuspend(Object v) {
    CoroutineSuspended suspended = CoroutineSuspended.COROUTINE_SUSPENDED;
    ResultUtil.throwOnFailure(v);
    if (this.feedState.flagRequests > 0) {
      List entries = ChatComposables.entries;
      Boolean b = Boolean.TRUE;
      this.flagState.setValue(b);
    }
    return Unit.INSTANCE;
  }

  @Override
  public final Continuation create(Object obj, Continuation continuation) {
    return new FlagUpdateTask(this.feedState, this.flagState, continuation);
  }

  /**
   * Runs synchronously through a fresh copy made by create. The result of invokeSuspend is
   * discarded and Unit is returned.
   */
  @Override
  public final Object invoke(Object obj, Object obj2) {
    FlagUpdateTask task = (FlagUpdateTask) create(obj, (Continuation) obj2);
    Unit unit = Unit.INSTANCE;
    task.invokeSuspend(unit);
    return unit;
  }
}
