package app.quiz;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import java.util.List;

import tech.evrotia.deep.wire.FigureDto;

import app.chat.ChatComposables;
import app.common.Colors;
import app.theme.FontFamilies;

/**
 * Content lambda that calls one composable chosen by kind; the state type must match the kind.
 */
public final class ResultConsumer implements Function2 {
    public final int kind;
    public final Object state;
    public final int value;

    /**
     * The argument order is value, kind, state.
     */
    public ResultConsumer(int value, int i, Object state) {
        this.kind = i;
        this.state = state;
        this.value = value;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        int i = this.kind;
        Composer composer = (Composer)object;
        // The second argument is only unboxed, so a null throws NullPointerException.
        Integer n = (Integer)object2;
        switch (i) {
            case 0: {
                n.intValue();
                // Bit 0 is set in the stored flags before they are passed on, in every
                // branch.
                PersonaFooter.figureCard((FigureDto) this.state, composer, RecomposeScopeImplKt.updateChangedFlags(this.value | 1));
                return Unit.INSTANCE;
            }
            case 1: {
                n.getClass();
                Colors.Preset preset = (Colors.Preset) this.state;
                FontFamilies.themed(preset, composer, RecomposeScopeImplKt.updateChangedFlags(value | 1));
                return Unit.INSTANCE;
            }
            default: {
                n.intValue();
                List list = (List)this.state;
                ChatComposables.messageList(list, composer, RecomposeScopeImplKt.updateChangedFlags(this.value | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
