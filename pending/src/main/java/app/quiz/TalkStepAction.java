package app.quiz;

import app.common.ArrayLists;
import app.common.Callbacks;
import app.common.Units;
import app.compose.Compose;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Click action with two behaviours chosen by kind: 0 starts the given scenario from its first
 * step, 1 advances one step or, on the last step, records the run and finishes.
 */
public final class TalkStepAction implements Callbacks.Action {
    public final int kind;
    public final TalkScenario scenario;
    public final Compose.CounterState stepIndex;
    public final Compose.MutableState state;
    public final Compose.CounterState pageIndex;
    public final Compose.MutableState result;
    public final Compose.MutableState loading;

    /**
     * This argument order (stepIndex before state) builds kind 1, the advance-or-finish action.
     */
    public TalkStepAction(TalkScenario scenario, Compose.CounterState stepIndex, Compose.MutableState state, Compose.CounterState pageIndex, Compose.MutableState result, Compose.MutableState loading) {
        this.kind = 1;
        this.scenario = scenario;
        this.stepIndex = stepIndex;
        this.state = state;
        this.pageIndex = pageIndex;
        this.result = result;
        this.loading = loading;
    }

    /**
     * This argument order (state before stepIndex) builds kind 0, the start action; only the
     * position of the two arguments tells the overloads apart.
     */
    public TalkStepAction(TalkScenario scenario, Compose.MutableState state, Compose.CounterState stepIndex, Compose.CounterState pageIndex, Compose.MutableState result, Compose.MutableState loading) {
        this.kind = 0;
        this.scenario = scenario;
        this.state = state;
        this.stepIndex = stepIndex;
        this.pageIndex = pageIndex;
        this.result = result;
        this.loading = loading;
    }

    @Override
    public final Object invoke() {
        Units.Unit unit = Units.Unit.INSTANCE;
        Compose.MutableState mutableState = this.loading;
        Compose.MutableState mutableState2 = this.result;
        int i = 0;
        Compose.CounterState counterState = this.pageIndex;
        Compose.MutableState mutableState3 = this.state;
        Object object = null;
        TalkScenario talkScenario = this.scenario;
        Compose.CounterState counterState2 = this.stepIndex;

        switch (this.kind) {
            case 0: {
                // Starting clears both counters, the stored result and the flag, so a restarted
                // scenario shows nothing from an earlier run.
                mutableState3.setValue(talkScenario);
                Compose.AnimatedInt animatedInt = (Compose.AnimatedInt) counterState2;
                animatedInt.set(0);
                animatedInt = (Compose.AnimatedInt) counterState;
                animatedInt.set(0);
                mutableState2.setValue(null);
                mutableState.setValue(Boolean.FALSE);
                return unit;
            }
            default: {
                Compose.AnimatedInt animatedInt2 = (Compose.AnimatedInt) counterState2;
                int i2 = animatedInt2.get();
                // past the last step: store the progress record and finish
                if (i2 + 1 >= talkScenario.steps.size()) {
                    Gson gson = LegalPage.GSON;
                    int i3 = ((Compose.AnimatedInt) counterState).get();
                    int size = talkScenario.steps.size();
                    String str = talkScenario.id;
                    // The list read here is iterated twice, once to find the old record and once
                    // to filter it out, so it must allow repeated iteration.
                    Iterable iterable = (Iterable)LegalPage.read();
                    Iterator iterator = iterable.iterator();
                    while (iterator.hasNext()) {
                        Object next = iterator.next();
                        if (((FeedState) next).id.equals(str)) {
                            object = next;
                            break;
                        }
                    }
                    FeedState feedPage = (FeedState) object;
                    ArrayList filtered = new ArrayList();
                    Iterator iter2 = iterable.iterator();
                    while (iter2.hasNext()) {
                        Object next2 = iter2.next();
                        if (!((FeedState) next2).id.equals(str)) {
                            filtered.add(next2);
                        }
                    }
                    // Best keeps the higher of the old best and this run's pageIndex value, and
                    // attempts grows by one. With old best 4, attempts 2 and a run of 3, the
                    // record becomes best 4, attempts 3; with no old record, best is max(0, run)
                    // and attempts is 1.
                    FeedState feedState = new FeedState(str, Math.max(feedPage != null ? Integer.valueOf(feedPage.best) : Integer.valueOf(i), i3), size, (feedPage != null ? feedPage.attempts : i) + 1, System.currentTimeMillis());
                    // The old record for this id is dropped and the new one appended, so each id
                    // appears at most once and the latest run is last.
                    ArrayList feedItems = ArrayLists.append(filtered, feedState);
                    LegalPage.save(feedItems, "talk_emulator_v1");
                    mutableState2.setValue(feedItems);
                    mutableState.setValue(Boolean.TRUE);
                    return unit;
                }
                // Not the last step yet: move on one step and clear state for the next one.
                animatedInt2.set(animatedInt2.get() + 1);
                mutableState3.setValue(null);
                break;
            }
        }
        return unit;
        
    }
}
