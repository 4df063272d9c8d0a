/*
 * Coroutine body over a MutableState holding an Integer id; each run reads the id once and, when
 * one is present, builds an "open id=" text from it, so 7 gives "open id=7". invoke copies the
 * task through create onto the passed continuation and runs the body straight away.
 */
package app.chat;

import androidx.compose.runtime.MutableState;
import diag.threads.NetworkLog;
import java.util.concurrent.ScheduledExecutorService;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class IdLoggingTask extends SuspendLambda implements Function2<Object, Object, Object> {
  public final MutableState openId;

  public IdLoggingTask(MutableState openId, Continuation continuation) {
    super(2, continuation);
    this.openId = openId;
  }

  /**
   * Never suspends. It reads openId once and returns Unit. A null value skips the id formatting.
   */
  @Override
  public final Object invokeSuspend(Object v) {
    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
    ResultKt.throwOnFailure(v);
    ScheduledExecutorService executor = NetworkLog.INSTANCE.getExecutor();
    // Because of this cast, a stored value that is neither an Integer nor null throws
    // ClassCastException here.
    Number value = (Integer) this.openId.getValue();
    if (value != null) {
      int intValue = value.intValue();
      new StringBuilder("open id=").append(intValue);
    }
    return Unit.INSTANCE;
  }

  @Override
  public final Continuation create(Object obj, Continuation continuation) {
    return new IdLoggingTask(this.openId, continuation);
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    IdLoggingTask task = (IdLoggingTask) create(obj, (Continuation) obj2);
    Unit unit = Unit.INSTANCE;
    task.invokeSuspend(unit);
    return unit;
  }
}
