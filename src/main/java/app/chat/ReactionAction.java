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
     * Held as Object because the two constructors store different types. Each branch of invoke()
     * casts to the types that its constructor stored.
     */
    public final Object action;
    public final Function bag;
    public final Object figure;

    public ReactionAction(HapticFeedback action, Function0 bag, CoroutineScope scope,
                          MutableState state, Function1 figure) {
        this.kind = 0;
        this.action = action;
        this.bag = bag;
        this.scope = scope;
        this.state = state;
        this.figure = figure;
    }

    public ReactionAction(MutableState state, CoroutineScope scope, MutableState action,
                          Function2 bag, FigureDto figure) {
        this.kind = 1;
        this.state = state;
        this.scope = scope;
        this.action = action;
        this.bag = bag;
        this.figure = figure;
    }

    @Override
    public final Unit invoke() {
        switch (kind) {
            case 0: {
                // Only the first reaction applies. Once state holds "like" or "dislike", later
                // taps do nothing.
                if (this.state.getValue() == null) {
                    o0.b_2.casketine((HapticFeedback) this.action, 0);
                    // Set before the task launches, so a second tap while the task runs already
                    // sees a non-null state.
                    this.state.setValue("like");
                    ((Function0) this.bag).invoke();
                    Function1 onLike = (Function1) this.figure;
                    BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, task) -> LikeTaskKt.likeTask(onLike, task));
                }
                return Unit.INSTANCE;
            }
            default: {
                if (this.state.getValue() == null) {
                    // The order is state, then the action flag, then the launch. The flag is set
                    // before DislikeTask starts.
                    this.state.setValue("dislike");
                    ((MutableState) this.action).setValue(true);
                    Function2 onDislike = (Function2) this.bag;
                    FigureDto dto = (FigureDto) this.figure;
                    BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, task) -> DislikeTaskKt.dislikeTask(onDislike, dto, task));
                }
                return Unit.INSTANCE;
            }
        }
    }
}
