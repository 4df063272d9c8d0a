package app.quiz;

import collections.Collections2;
import java.util.Comparator;
import java.util.Map;

/**
 * Sorts descending, by map entry value or by FeedState score.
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
                return Collections2.compareValues((Integer)( ((Map.Entry) b).getValue()),( (Integer) ((Map.Entry) a).getValue()));
            case 1:
                return Collections2.compareValues((Integer) ((Map.Entry) b).getValue(), (Integer) ((Map.Entry) a).getValue());
            default:
                // Same descending order, applied to score.
                return Collections2.compareValues(((FeedState) b).score, ((FeedState) a).score);
        }
    }
}
