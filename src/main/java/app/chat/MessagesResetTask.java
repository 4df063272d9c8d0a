/*
 * Coroutine body that reacts to a positive flirt event on the feed by clearing a selection state
 * and moving a tab state to Tab.MESSAGES. invoke rebuilds the task through create with the same
 * feed and both states, bound to the caller's continuation, and runs the body at once.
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

public final class MessagesResetTask extends SuspendLambda implements Function2<Object, Object, Object> {
  public final Feed feedState;

  public final MutableState selectionState;

  public final MutableState tabState;

  public MessagesResetTask(Feed feedState, MutableState selectionState, MutableState tabState, Continuation continuation) {
    super(2, continuation);
    this.feedState = feedState;
    this.selectionState = selectionState;
    this.tabState = tabState;
  }

  /**
   * Only when flirtEvent is positive: the chosen greeting is cleared to null first, then the tab
   * switches to MESSAGES. Otherwise neither state changes.
   */
  @Override
  public final Object invokeSuspend(Object v) {
    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
    // A failure result is rethrown here, before either state is written, so neither changes.
    ResultKt.throwOnFailure(v);
    if (this.feedState.getFlirtEvent() > 0) {
      this.selectionState.setValue(null);
      this.tabState.setValue(Tab.MESSAGES);
    }
    return Unit.INSTANCE;
  }

  @Override
  public final Continuation create(Object obj, Continuation continuation) {
    return new MessagesResetTask(this.feedState, this.selectionState, this.tabState, continuation);
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    // create ignores the first argument and keeps only the continuation.
    MessagesResetTask task = (MessagesResetTask) create(obj, (Continuation) obj2);
    Unit unit = Unit.INSTANCE;
    task.invokeSuspend(unit);
    return unit;
  }
}
