/*
 * Handles a one-time like or dislike choice. The constructor used sets kind, and the shared fields
 * action, callback and figure hold different types per kind, which invoke casts back. Either
 * branch acts only while state is still null. It then records the choice string and launches the
 * matching like or dislike task in scope, so later calls after a choice are ignored.
 */
package app.chat;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.hapticfeedback.HapticFeedback;
import kotlin.Function;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

import tech.evrotia.deep.wire.FigureDto;

public final class ReactionAction implements Function0<Unit> {
    public final int kind;
    public final MutableState state;
    public final CoroutineScope scope;
    /**
     * Holds HapticFeedback for kind 0 and the busy MutableState for kind 1. In the same way,
     * callback holds onPulse or onDislike, and figure holds onLike or the FigureDto.
     */
    public final Object action;
    public final Function callback;
    public final Object figure;

    public ReactionAction(HapticFeedback haptics, Function0 onPulse, CoroutineScope scope,
                          MutableState choice, Function1 onLike) {
        this.kind = 0;
        this.action = haptics;
        this.callback = onPulse;
        this.scope = scope;
        this.state = choice;
        this.figure = onLike;
    }

    public ReactionAction(MutableState choice, CoroutineScope scope, MutableState busy,
                          Function2 onDislike, FigureDto figure) {
        this.kind = 1;
        this.state = choice;
        this.scope = scope;
        this.action = busy;
        this.callback = onDislike;
        this.figure = figure;
    }

    @Override
    public final Unit invoke() {
        switch (kind) {
            case 0: {
                if (this.state.getValue() == null) {
                    // Haptic feedback runs before the state changes and before onPulse, so it
                    // fires once per accepted like.
                    o0.HapticBridge.performHapticFeedback((HapticFeedback) this.action, 0);
                    // Setting the choice before launching makes a second call see a non-null value
                    // and return without launching again.
                    this.state.setValue("like");
                    ((Function0) this.callback).invoke();
                    Function1 onLike = (Function1) this.figure;
                    BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, task) -> LikeTaskKt.likeTask(onLike, task));
                }
                return Unit.INSTANCE;
            }
            default: {
                if (this.state.getValue() == null) {
                    this.state.setValue("dislike");
                    ((MutableState) this.action).setValue(true);
                    Function2 onDislike = (Function2) this.callback;
                    FigureDto dto = (FigureDto) this.figure;
                    BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, task) -> DislikeTaskKt.dislikeTask(onDislike, dto, task));
                }
                return Unit.INSTANCE;
            }
        }
    }
}
