/*
 * Coroutine body that raises a notice flag when the feed reports a profile notice event. invoke
 * makes a new instance through create around the given continuation and runs its body at once with
 * Unit; the new instance holds the same feed and state references as the one that made it.
 */
package app.chat;

import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.session.Feed;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import androidx.compose.runtime.MutableState;

public final class FlagUpdateTask extends SuspendLambda implements Function2<Object, Object, Object> {
  public final Feed feedState;

  public final MutableState noticeState;

  public FlagUpdateTask(Feed feedState, MutableState noticeState, Continuation continuation) {
    super(2, continuation);
    this.feedState = feedState;
    this.noticeState = noticeState;
  }

  /**
   * Sets noticeState to true only when profileNoticeEvent is positive. It never sets it back to false, so
   * zero or negative counts leave it unchanged.
   */
  @Override
  public final Object invokeSuspend(Object v) {
    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
    // A failure result passed in is rethrown here, so the flag is not touched.
    ResultKt.throwOnFailure(v);
    if (this.feedState.getProfileNoticeEvent() > 0) {
      this.noticeState.setValue(Boolean.TRUE);
    }
    return Unit.INSTANCE;
  }

  @Override
  public final Continuation create(Object obj, Continuation continuation) {
    return new FlagUpdateTask(this.feedState, this.noticeState, continuation);
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    FlagUpdateTask task = (FlagUpdateTask) create(obj, (Continuation) obj2);
    Unit unit = Unit.INSTANCE;
    // The body's value is dropped, and invoke returns Unit in every case.
    task.invokeSuspend(unit);
    return unit;
  }
}
