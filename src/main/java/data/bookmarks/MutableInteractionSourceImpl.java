package data.bookmarks;

import androidx.compose.foundation.interaction.Interaction;
import kotlinx.coroutines.flow.SharedFlowKt;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;

/**
 * Single shared flow that every interaction passes through.
 */
public final class MutableInteractionSourceImpl {

    /**
     * Built with BufferOverflow.DROP_OLDEST, so a full buffer loses the oldest interaction.
     */
    public final MutableSharedFlow interactions = SharedFlowKt.MutableSharedFlow(
            0,
            16,
            BufferOverflow.DROP_OLDEST
    );

    /**
     * Suspending path; the suspension marker is passed back so the caller suspends too.
     */
    public final Object emit(Interaction interaction, ContinuationImpl continuation) {
        Object emitResult = this.interactions.emit(interaction, continuation);
        if (emitResult == CoroutineSingletons.COROUTINE_SUSPENDED) return emitResult;

        return Unit.INSTANCE;
    }

    /**
     * Never suspends; the Boolean result of tryEmit is discarded, so a rejected interaction is lost
     * without notice.
     */
    public final void tryEmit(Interaction interaction) {
        this.interactions.tryEmit(interaction);
    }
}
