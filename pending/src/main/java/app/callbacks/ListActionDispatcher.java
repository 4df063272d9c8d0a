/*
 * Captures one screen's arguments and, on invoke, forwards them with the Composer to one of three
 * composables. Each constructor fixes kind, so the parameter types chosen at construction decide
 * the target. flags and extra swap roles between kinds: for kinds 0 and 2, flags is the changed
 * word and extra is passed through untouched, while kind 1 passes flags as a plain int argument
 * and builds its changed word from extra.
 */
package app.callbacks;

import java.util.List;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.quiz.FigureCardsKt;
import app.ui2.Controls;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import tech.evrotia.deep.wire.FigureDto;

/**
 * Forwards fixed payloads to one of three composables, chosen by kind.
 */
public final class ListActionDispatcher implements Function2 {

    public final int kind;
    public final Object first;
    public final Object second;
    /**
     * Holds easyMode, enabled or isEasy, depending on which constructor ran.
     */
    public final boolean flagA;
    public final Function actionBag;
    public final int flags;
    public final int extra;

    public ListActionDispatcher(String categoryLabel, String labelsList, boolean easyMode, Function1 onClick, int flags, int extra) {
        this.kind = 0; this.first = categoryLabel; this.second = labelsList; this.flagA = easyMode; this.actionBag = onClick; this.flags = flags; this.extra = extra;
    }

    public ListActionDispatcher(String label, List numbers, Function0 onClick, boolean enabled, int flags, int extra) {
        this.kind = 2; this.first = label; this.second = numbers; this.actionBag = onClick; this.flagA = enabled; this.flags = flags; this.extra = extra;
    }

    /**
     * contactIndex goes into flags and onSelect into second, so for kind 1 those fields hold an
     * index and a Function0 rather than changed flags and a String or List.
     */
    public ListActionDispatcher(FigureDto figureDto, boolean isEasy, int contactIndex, Function0 onSelect, Function0 onValuesClick, int extra) {
        this.kind = 1; this.first = figureDto; this.flagA = isEasy; this.flags = contactIndex; this.second = onSelect; this.actionBag = onValuesClick; this.extra = extra;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        switch (kind) {
            case 0:
                changedObj.getClass();
                Screens.stringList((String) this.first, (String) this.second, this.flagA, (Function1) this.actionBag, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1), this.extra);
                return Unit.INSTANCE;
            case 1:
                ((Integer) changedObj).intValue();
                // Example: contactIndex 3 and extra 8 give figureRow(..., 3, ...,
                // updateChangedFlags(9)).
                FigureCardsKt.figureRow((FigureDto) this.first, this.flagA, flags, (Function0) this.second, (Function0) this.actionBag,
                        composer, RecomposeScopeImplKt.updateChangedFlags(this.extra | 1));
                return Unit.INSTANCE;
            default:
                // Kinds 0 and 2 only require changed to be non-null, while kind 1 also requires an
                // Integer.
                changedObj.getClass();
                Controls.listControl((String) this.first, (List) this.second, (Function0) this.actionBag, this.flagA, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1), this.extra);
                return Unit.INSTANCE;
        }
    }
}
