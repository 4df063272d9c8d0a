package app.chat;

import java.util.List;

public final class LaunchSubmitAction implements O2.a_2 {
    public final Y2.w_2 scope;
    public final O.f0_2 flag;
    public final String text;
    public final int kind;
    public final boolean enabled;
    public final O.f0_2 selectedState;
    public final O.f0_2 loadingState;
    public final O.f0_2 errorState;
    public final O.f0_2 resultState;
    public final int limit;
    public final O.f0_2 imagesState;
    public final O.f0_2 statusState;

    public LaunchSubmitAction(Y2.w_2 scope, O.f0_2 flag, String text, int kind,
                              boolean enabled, O.f0_2 selectedState, O.f0_2 loadingState,
                              O.f0_2 errorState, O.f0_2 resultState, int limit,
                              O.f0_2 imagesState, O.f0_2 statusState) {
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
        List items = ChatComposables.items;
        // Cleared synchronously before the launch, so the change is already visible when the
        // coroutine starts.
        this.flag.setValue(false);
        // Every invocation launches a new ImageLoadContinuation in scope with the captured values.
        // Its last argument is null, and the launch passes 3 for its final argument.
        Y2.y_2.grace(this.scope, null, null,
                new ImageLoadContinuation(this.text, this.kind, this.enabled, this.selectedState,
                        this.loadingState, this.errorState, this.resultState, this.limit, this.imagesState,
                        this.statusState, null),
                3);
        return B2.s_2.casketine;
    }
}
