/*
 * Wraps one save action as a no-argument callback: invoke hands the five captured references,
 * unchanged and in constructor order, to QuizScreens.saveAll and returns Unit.
 */
package app.cards;

import androidx.compose.runtime.MutableState;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;

import app.callbacks.Callback;

/**
 * Runs saveAll with the captured export list, scope, state holders and export callback. Both
 * branches make the same call.
 */
public final class SaveAllCall implements Function0 {

    public final List exportData;
    public final CoroutineScope scope;
    public final MutableState statusMessage;
    /**
     * Here the banner is a general MutableState, not the MutableIntState that DragSettle passes to
     * dragSettle.
     */
    public final MutableState banner;
    public final Callback exportJson;
    /**
     * Any int is accepted, since it only selects a switch case.
     */
    public final int kind;

    public SaveAllCall(List exportData, CoroutineScope scope, MutableState statusMessage, MutableState banner, Callback exportJson, int kind) {
        this.kind = kind;
        this.exportData = exportData;
        this.scope = scope;
        this.statusMessage = statusMessage;
        this.banner = banner;
        this.exportJson = exportJson;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Every invocation passes the same captured references, so repeated calls work on
                // one list and one pair of states.
                QuizScreens.saveAll(this.exportData, this.scope, this.statusMessage, this.banner, this.exportJson);
                return Unit.INSTANCE;
            default:
                QuizScreens.saveAll(this.exportData, this.scope, this.statusMessage, this.banner, this.exportJson);
                return Unit.INSTANCE;
        }
    }
}
