package app.chat;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

public final class LaunchSubmitAction implements Function0 {
    public final CoroutineScope scope;
    public final MutableState flag;
    public final String text;
    public final int kind;
    public final boolean enabled;
    public final MutableState selectedState;
    public final MutableState loadingState;
    public final MutableState errorState;
    public final MutableState resultState;
    public final int limit;
    public final MutableState imagesState;
    public final MutableState statusState;

    public LaunchSubmitAction(CoroutineScope scope, MutableState flag, String text, int kind,
                              boolean enabled, MutableState selectedState, MutableState loadingState,
                              MutableState errorState, MutableState resultState, int limit,
                              MutableState imagesState, MutableState statusState) {
        this.scope = scope;
        this.flag = flag;
        this.text = text;
        this.kind = kind;
        this.enabled = enabled;
        this.selectedState = selectedState;
        this.loadingState = loadingState;
        this.errorState = errorState;
        this.resultState = resultState;
        this.limit = limit;
        this.imagesState = imagesState;
        this.statusState = statusState;
    }

    @Override
    public final Object invoke() {
        // Cleared synchronously before the launch, so the change is already visible when the
        // coroutine starts.
        this.flag.setValue(false);
        // Every invocation launches a new ImageLoadContinuation in scope with the captured values.
        BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new ImageLoadContinuation(this.text, this.kind, this.enabled, this.selectedState,
                        this.loadingState, this.errorState, this.resultState, this.limit, this.imagesState,
                        this.statusState));
        return Unit.INSTANCE;
    }
}
