package app.quiz;

import kotlin.comparisons.ComparisonsKt;
import java.util.Comparator;
import java.util.Map;

/**
 * Sorts descending, by map entry value or by the best score of an emulator run.
 */
public final class ValueComparator implements Comparator {
    public final int kind;

    public ValueComparator(int kind2) {
        this.kind = kind2;
    }

    @Override
    public final int compare(Object a, Object b) {
        switch (this.kind) {
            case 0:
                // Comparing b before a reverses the order: values 3 and 7 sort as 7, then 3.
                return ComparisonsKt.compareValues((Integer)( ((Map.Entry) b).getValue()),( (Integer) ((Map.Entry) a).getValue()));
            case 1:
                return ComparisonsKt.compareValues((Integer) ((Map.Entry) b).getValue(), (Integer) ((Map.Entry) a).getValue());
            default:
                // Same descending order, applied to the best score.
                return ComparisonsKt.compareValues(((EmulatorRun) b).getBest(), ((EmulatorRun) a).getBest());
        }
    }
}
