/*
 * Holds up to three captured values and a changed-flags word, and on invoke casts them to the
 * parameter types of one of fourteen composable functions picked by index, then calls it with the
 * given Composer. The constructor used decides which field each argument lands in, and each case
 * decides which field feeds which parameter, so the two must agree or the casts throw
 * ClassCastException. No field changes after construction, and every call returns Unit.
 */
package app.callbacks;

import java.util.List;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.chat.ChatComposables;
import app.cards.IdeaTile;
import app.cards.ScreenBounds;
import app.photo.SurveyScreensKt;
import app.quiz.ChatContentKt;
import app.quiz.DuelScreenKt;
import app.quiz.EmulatorRun;
import app.quiz.FigureCardsKt;
import app.quiz.PersonaTest;
import app.quiz.Tab;
import app.quiz.TalkScenario;
import app.recall.ui.RecallScreenKt;
import app.style.ContentStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import tech.evrotia.deep.wire.FigureDto;
import tech.evrotia.deep.wire.PaywallDto;

/**
 * Function2 adapters that forward to composable functions, chosen by index.
 */
public final class ActionDispatcher implements Function2 {

    /**
     * Picks the target in invoke: 0 to 12 each have their own case, and every other value,
     * negative ones included, falls to featureList.
     */
    public final int index;
    public final Object first;
    public final Object second;
    public final Object third;
    /**
     * Passed on with bit 0 set, so a stored 4 reaches the target as updateChangedFlags(5).
     */
    public final int flags;

    public ActionDispatcher(Object first, Function0 second, Function0 third, int flags, int index) {
        this.index = index; this.first = first; this.second = second; this.third = third; this.flags = flags;
    }

    /**
     * Puts its second argument in third and its third argument in second, the reverse of the first
     * constructor.
     */
    public ActionDispatcher(Object first, Object third, Object second, int flags, int index) {
        this.index = index; this.first = first; this.third = third; this.second = second; this.flags = flags;
    }

    /**
     * Overloads are resolved by static argument types, so a String first argument with two
     * Function0 values matches both this and the first constructor, with neither more specific,
     * and needs a cast to compile.
     */
    public ActionDispatcher(String third, Object first, Object second, int flags, int index) {
        this.index = index; this.third = third; this.first = first; this.second = second; this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        switch (index) {
            case 0:
                // Only dereferences changed, so null throws NullPointerException; cases 0, 2, 3
                // and 12 accept any non-null value, while the other cases cast it to Integer and
                // throw ClassCastException for anything else.
                changedObj.getClass();
                // Expects a LegalPage in first, a String in third and a Function0 in second, the
                // layout the third constructor produces when given the String first.
                Screens.legalPageLink((LegalPage) first, (String) third, (Function0) second, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            case 1:
                ((Integer) changedObj).intValue();
                ChatContentKt.styledText((ContentStyle) first, (String) third, (String) second, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            case 2:
                changedObj.getClass();
                ChatContentKt.tabBar((Tab) first, (Modifier) third, (Function1) second, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            case 3:
                changedObj.getClass();
                FigureCardsKt.statCard((FigureDto) first, (Modifier) third, (Function0) second, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            case 4:
                ((Integer) changedObj).intValue();
                DuelScreenKt.scenarioListCard((List) first, (Function1) third, (Function0) second, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            case 5:
                ((Integer) changedObj).intValue();
                DuelScreenKt.fileCard((TalkScenario) first, (EmulatorRun) third, (Function0) second, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            case 6:
                ((Integer) changedObj).intValue();
                ChatContentKt.connectionCard((PersonaTest) first, (Function1) third, (Function0) second, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            case 7:
                ((Integer) changedObj).intValue();
                // Here first must hold a Function1, and both second and third must hold Function0
                // values.
                RecallScreenKt.recallCard((Function1) first, (Function0) second, (Function0) third, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            case 8:
                ((Integer) changedObj).intValue();
                ChatContentKt.offersList((ScreenBounds) first, (List) third, (Function1) second, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            case 9:
                ((Integer) changedObj).intValue();
                ChatContentKt.notes((IdeaTile) first, (ScreenBounds) third, (Function0) second, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            case 10:
                ((Integer) changedObj).intValue();
                // The two String parameters come from third, then first, the reverse of field
                // order.
                ChatComposables.chatBubble((String) third, (String) first, (Function1) second, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            case 11:
                ((Integer) changedObj).intValue();
                ChatComposables.replyTray((PaywallDto) first, (Function0) second, (Function0) third, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            case 12:
                changedObj.getClass();
                // first must hold the Function1 and second the ContentStyle, while third supplies
                // the text.
                SurveyScreensKt.surveyText((String) third, (Function1) first, (ContentStyle) second, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            default:
                ((Integer) changedObj).intValue();
                SurveyScreensKt.featureList((List) first, (String) third, (Function1) second, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
        }
    }
}
