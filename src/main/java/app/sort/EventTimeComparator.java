/*
 * Orders maps by their event_time_stamp string, delegating the comparison to
 * SolveOrderUtil.compareValues.
 */
package app.sort;

import java.util.Comparator;
import java.util.Map;

import app.comparators.SolveOrderUtil;

public final class EventTimeComparator<T> implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        // Both arguments must be Maps, or the cast throws ClassCastException. A missing or
        // non-string stamp is passed on as null.
        Object firstValue = ((Map) first).get("event_time_stamp");
        String firstTime = firstValue instanceof String ? (String) firstValue : null;
        Object secondValue = ((Map) second).get("event_time_stamp");
        return SolveOrderUtil.compareValues(firstTime, secondValue instanceof String ? (String) secondValue : null);
    }
}
