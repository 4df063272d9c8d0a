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

public final class MessagesResetTask extends SuspendLambda implements Function2 {
  public final FeedState feedState;

  public final MutableState messageState;

  public final MutableState tabState;

  public MessagesResetTask(FeedState feedState, MutableState mutableState, MutableState mutableState2, Continuation continuation) {
    super(2, continuation);
    this.feedState = feedState;
    this.messageState = mutableState;
    this.tabState = mutableState2;
  }

  /**
   * Only when resetRequests is positive: the message is cleared to null first, then the tab
   * switches to MESSAGES. Otherwise neither state changes.
   */
  @Override
  public final Object invokeSuspend(Object v) {
    CoroutineSuspended suspended = CoroutineSuspended.COROUTINE_SUSPENDED;
    ResultUtil.throwOnFailure(v);
    if (this.feedState.resetRequests > 0) {
      List entries = ChatComposables.entries;
      this.messageState.setValue(null);
      Tab tab = Tab.MESSAGES;
      this.tabState.setValue(tab);
    }
    return Unit.INSTANCE;
  }

  /**
   * The copy shares the same feed and state references, so writes reach the original states.
   */
  @Override
  public final Continuation create(Object obj, Continuation continuation) {
    MutableState mutableState = this.messageState;
    MutableState mutableState2 = this.tabState;
    return new MessagesResetTask(this.feedState, mutableState, mutableState2, continuation);
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    MessagesResetTask task = (MessagesResetTask) create(obj, (Continuation) obj2);
    Unit unit = Unit.INSTANCE;
    task.invokeSuspend(unit);
    return unit;
  }
}
