/*
 * Raw Comparator that orders strings by length alone. Strings of equal length compare as equal,
 * and non-String arguments throw ClassCastException.
 */
package com.bytedance.hybrid.spark.roma.internal;

import java.util.Comparator;

public final class LengthComparator<T> implements Comparator {
    @Override
    public final int compare(Object lhs, Object rhs) {
        return Integer.compare(((String) lhs).length(), ((String) rhs).length());
    }
}
