/*
 * Renders one composable chosen by kind with the Composer it is invoked with: 0 draws
 * PersonaFooter.figureCard for a FigureDto, 1 applies FontFamilies.themed with a Colors.Preset,
 * and any other kind draws ChatComposables.messageList for a List. The state field is cast to the
 * type a kind needs only inside that kind's branch.
 */
package app.quiz;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import tech.evrotia.deep.wire.FigureDto;

import app.chat.ChatComposables;
import app.common.Colors;
import app.theme.FontFamilies;

public final class ResultConsumer implements Function2 {
    public final int kind;
    public final Object state;
    public final int changed;

    /**
     * The argument order is changed, kind, state.
     */
    public ResultConsumer(int changed, int kind, Object state) {
        this.kind = kind;
        this.state = state;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer)object;
        // The cast runs before the switch, so a second argument that is not an Integer fails for
        // every kind; its value is never used.
        Integer n = (Integer)object2;
        switch (this.kind) {
            case 0: {
                n.intValue();
                // Bit 0 is set in the stored flags before they are passed on, in every
                // branch.
                PersonaFooter.figureCard((FigureDto) this.state, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
            case 1: {
                // getClass only forces a null check on the boxed value; nothing is read from it.
                n.getClass();
                Colors.Preset preset = (Colors.Preset) this.state;
                FontFamilies.themed(preset, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
            default: {
                n.intValue();
                List list = (List)this.state;
                ChatComposables.messageList(list, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
