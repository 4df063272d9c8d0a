package app.quiz;

/**
 * This action adds each delta to the held value. There is no clamping, so 120f followed by -30f
 * leaves the value 90f above where it started.
 */
public final class ScrollOffsetAction implements O2.e_2 {
    public final O.c0_2 $scrollOffset;

    public ScrollOffsetAction(O.c0_2 scrollOffset) {
        this.$scrollOffset = scrollOffset;
    }

    @Override
    public final Object invoke(Object scope, Object delta) {
        s0.p_2 drawScope = (s0.p_2) scope;
        float deltaValue = (Float) delta;
        drawScope.casketine();
        // The field is declared as O.c0_2 but must actually be an O.i0_2, or this cast throws.
        O.i0_2 animatedFloat = (O.i0_2) this.$scrollOffset;
        animatedFloat.villa(animatedFloat.claspine() + deltaValue);
        return B2.s_2.casketine;
    }
}
