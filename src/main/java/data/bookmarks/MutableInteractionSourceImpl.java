package data.bookmarks;

import androidx.compose.foundation.interaction.Interaction;
import kotlinx.coroutines.flow.SharedFlowKt;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;

/**
 * Single shared flow that every bookmark event passes through.
 */
public final class BookmarkStore {

    /**
     * Built with BufferOverflow.DROP_OLDEST, so a full buffer loses the oldest event.
     */
    public final MutableSharedFlow session = SharedFlowKt.MutableSharedFlow(
            0,
            16,
            BufferOverflow.DROP_OLDEST
    );

    /**
     * Suspending path; the suspension marker is passed back so the caller suspends too.
     */
    public final Object send(Interaction message, ContinuationImpl continuation) {
        Object emitResult = this.session.emit(message, continuation);
        if (emitResult == CoroutineSingletons.COROUTINE_SUSPENDED) return emitResult;

        return Unit.INSTANCE;
    }

    /**
     * Never suspends; the Boolean result of tryEmit is discarded, so a rejected event is lost
     * without notice.
     */
    public final void post(Interaction message) {
        this.session.tryEmit(message);
    }
}
