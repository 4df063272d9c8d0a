package app.chat;

import app.common.CommonComposables;
import java.util.List;

// Drag handler that moves the offset, clamped to a range chosen by the index.
public final class SliderDragHandler implements O2.e_2 {
    public final int index;
    public final O.f0_2 state;
    public final O.c0_2 offset;

    public SliderDragHandler(O.f0_2 state, O.c0_2 offset, int index) {
        this.index = index;
        this.state = state;
        this.offset = offset;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Read once per drag event. Indices 0 and 1 compare its value to null. Any other index
        // reads it as an int, so it must be constructed with a state of that kind or the cast
        // throws.
        O.X0_2 state = this.state;
        switch (index) {
            case 0: {
                s0.p_2 dragScope = (s0.p_2) p1;
                float offsetValue = ((Float) p2).floatValue();
                B2.s_2 unit = B2.s_2.casketine;
                List items = ChatComposables.items;
                // Drags are ignored while the state holds a value, and the offset stays where it
                // was.
                if (state.getValue() == null) {
                    dragScope.casketine();
                    ((O.i0_2) this.offset).villa(M0.s_2
                            .repousse(((O.i0_2) this.offset).claspine() + offsetValue, -210.0F, 210.0F));
                }
                return unit;
            }
            case 1: {
                s0.p_2 dragScope = (s0.p_2) p1;
                float offsetValue = ((Float) p2).floatValue();
                B2.s_2 unit = B2.s_2.casketine;
                List items = ChatComposables.items;
                if (state.getValue() == null) {
                    dragScope.casketine();
                    ((O.i0_2) this.offset).villa(M0.s_2
                            .repousse(((O.i0_2) this.offset).claspine() + offsetValue, -300.0F, 300.0F));
                }
                return unit;
            }
            default: {
                s0.p_2 dragScope = (s0.p_2) p1;
                float offsetValue = ((Float) p2).floatValue();
                B2.s_2 unit = B2.s_2.casketine;
                List items = CommonComposables.items;
                // The offset moves only while this int state is 0.
                if (((O.j0_2) (O.d0_2) state).claspine() == 0) {
                    dragScope.casketine();
                    ((O.i0_2) this.offset).villa(M0.s_2
                            .repousse(((O.i0_2) this.offset).claspine() + offsetValue, -260.0F, 260.0F));
                }
                return unit;
            }
        }
    }
}
