/*
 * Orders Map entries by their Long values, for example when sorting a map's entries by cost; any
 * argument that is not a Map.Entry with a Long value fails its cast with ClassCastException.
 */
package com.ss.android.business.takephoto.performance;

import java.util.Comparator;
import java.util.Map;

import comparisons.ComparisonUtils;

@SuppressWarnings("all")
public final class CostComparator<T> implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        Map.Entry p1 = (Map.Entry) first;
        Map.Entry p2 = (Map.Entry) second;
        return ComparisonUtils.compareValues((Long) p1.getValue(), (Long) p2.getValue());
    }
}
