package app.chat;

import tech.evrotia.deep.wire.FigureDto;

public final class ReactionAction implements O2.a_2 {
    public final int kind;
    public final O.f0_2 state;
    public final Y2.w_2 scope;
    /**
     * Held as Object because the two constructors store different types. Each branch of invoke()
     * casts to the types that its constructor stored.
     */
    public final Object action;
    public final B2.c_2 bag;
    public final Object figure;

    public ReactionAction(o0.a_2 action, O2.a_2 bag, Y2.w_2 scope,
                          O.f0_2 state, O2.c_2 figure) {
        this.kind = 0;
        this.action = action;
        this.bag = bag;
        this.scope = scope;
        this.state = state;
        this.figure = figure;
    }

    public ReactionAction(O.f0_2 state, Y2.w_2 scope, O.f0_2 action,
                          O2.e_2 bag, FigureDto figure) {
        this.kind = 1;
        this.state = state;
        this.scope = scope;
        this.action = action;
        this.bag = bag;
        this.figure = figure;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                // Only the first reaction applies. Once state holds "like" or "dislike", later
                // taps do nothing.
                if (this.state.getValue() == null) {
                    ((o0.b_2) (o0.a_2) this.action).casketine(0);
                    // Set before the task launches, so a second tap while the task runs already
                    // sees a non-null state.
                    this.state.setValue("like");
                    ((O2.a_2) this.bag).invoke();
                    LikeTask task = new LikeTask((O2.c_2) this.figure, null);
                    Y2.y_2.grace(this.scope, null, null, task, 3);
                }
                return B2.s_2.casketine;
            }
            default: {
                if (this.state.getValue() == null) {
                    // The order is state, then the action flag, then the launch. The flag is set
                    // before DislikeTask starts.
                    this.state.setValue("dislike");
                    ((O.f0_2) this.action).setValue(true);
                    DislikeTask task = new DislikeTask((O2.e_2) this.bag, (FigureDto) this.figure, null);
                    Y2.y_2.grace(this.scope, null, null, task, 3);
                }
                return B2.s_2.casketine;
            }
        }
    }
}
