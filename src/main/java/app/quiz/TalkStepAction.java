/*
 * Drives one talk scenario through Compose state, with the kind chosen by which constructor ran.
 * Kind 0 starts it: state gets the scenario, step index and score go to 0, result is cleared and
 * finished is false. Kind 1 moves to the next step and clears state; at the last step it instead
 * saves a progress record under "talk_emulator_v1", publishes the saved list to result and sets
 * finished to true.
 */
package app.quiz;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

public final class TalkStepAction implements Function0<Object> {
    public final int kind;
    public final TalkScenario scenario;
    public final MutableIntState stepIndex;
    public final MutableState state;
    public final MutableIntState score;
    public final MutableState result;
    public final MutableState finished;

    /**
     * Builds kind 1; it differs from the kind 0 constructor only in taking stepIndex before state.
     */
    public TalkStepAction(TalkScenario scenario, MutableIntState stepIndex, MutableState state, MutableIntState score, MutableState result, MutableState finished) {
        this.kind = 1;
        this.scenario = scenario;
        this.stepIndex = stepIndex;
        this.state = state;
        this.score = score;
        this.result = result;
        this.finished = finished;
    }

    public TalkStepAction(TalkScenario scenario, MutableState state, MutableIntState stepIndex, MutableIntState score, MutableState result, MutableState finished) {
        this.kind = 0;
        this.scenario = scenario;
        this.state = state;
        this.stepIndex = stepIndex;
        this.score = score;
        this.result = result;
        this.finished = finished;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        MutableState finished = this.finished;
        MutableState result = this.result;
        // i stays 0 and stands in for the earlier best and attempts when the scenario has no
        // stored run.
        int i = 0;
        MutableIntState score = this.score;
        MutableState state = this.state;
        Object object = null;
        TalkScenario talkScenario = this.scenario;
        MutableIntState stepIndex = this.stepIndex;

        switch (this.kind) {
            case 0: {
                state.setValue(talkScenario);
                stepIndex.setIntValue(0);
                score.setIntValue(0);
                result.setValue(null);
                finished.setValue(Boolean.FALSE);
                return unit;
            }
            default: {
                // With 3 steps, calls at index 0 and 1 move to 1 and 2; at index 2, 2 + 1 >= 3, so
                // the run is recorded instead. A scenario with no steps is recorded on the first
                // call.
                int i2 = stepIndex.getIntValue();
                // past the last step: store the progress record and finish
                if (i2 + 1 >= talkScenario.getSteps().size()) {
                    int i3 = score.getIntValue();
                    int size = talkScenario.getSteps().size();
                    String str = talkScenario.getId();
                    // The stored runs are read once and walked twice: the first pass keeps the
                    // first record with this scenario id, the second copies every record with
                    // another id.
                    Iterable iterable = ViewerStore.emulatorRuns();
                    Iterator iterator = iterable.iterator();
                    while (iterator.hasNext()) {
                        Object next = iterator.next();
                        if (((EmulatorRun) next).getScenarioId().equals(str)) {
                            object = next;
                            break;
                        }
                    }
                    EmulatorRun previous = (EmulatorRun) object;
                    // Every record for this scenario id is dropped, duplicates included, so the
                    // saved list holds exactly one record for it.
                    ArrayList filtered = new ArrayList();
                    Iterator iter2 = iterable.iterator();
                    while (iter2.hasNext()) {
                        Object next2 = iter2.next();
                        if (!((EmulatorRun) next2).getScenarioId().equals(str)) {
                            filtered.add(next2);
                        }
                    }
                    // Best keeps the higher of the old best and this run's score, and
                    // attempts grows by one. With old best 4, attempts 2 and a run of 3, the
                    // record becomes best 4, attempts 3; with no old record, best is max(0, run)
                    // and attempts is 1.
                    EmulatorRun run = new EmulatorRun(str, Math.max(previous != null ? previous.getBest() : i, i3), size, (previous != null ? previous.getAttempts() : i) + 1, System.currentTimeMillis());
                    // plus returns a new list with the run at the end, so the updated scenario
                    // moves to the last position.
                    List runs = CollectionsKt.plus((Collection) filtered, run);
                    ViewerStore.save(runs, "talk_emulator_v1");
                    // result gets the same list that was saved, without a fresh read.
                    result.setValue(runs);
                    finished.setValue(Boolean.TRUE);
                    return unit;
                }
                // Moving on saves nothing and leaves score as it is.
                stepIndex.setIntValue(stepIndex.getIntValue() + 1);
                state.setValue(null);
                break;
            }
        }
        return unit;
        
    }
}
