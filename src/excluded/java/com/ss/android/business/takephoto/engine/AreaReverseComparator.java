/*
 * Wraps an AspectRatioFallbackComparator and breaks its ties by area in descending order.
 */
package com.ss.android.business.takephoto.engine;

import android.util.Size;

import java.util.Comparator;

import app.comparators.SolveOrderUtil;

public final class AreaReverseComparator<T> implements Comparator {
    public final Comparator comparator;

    public AreaReverseComparator(AspectRatioFallbackComparator comparator) {
        this.comparator = comparator;
    }

    // On a tie, the larger area comes first.
    @Override // java.util.Comparator
    public final int compare(Object o, Object o1) {
        Comparator comparator = this.comparator;
        int i = comparator.compare(o, o1);
        if (i != 0) {
            return i;
        }
        Size size2 = (Size) o1;
        Size size = (Size) o;
        // The keys are swapped compared with the argument order, so 1920x1080 (2073600) sorts
        // before 1280x720 (921600). The long products avoid int overflow.
        return SolveOrderUtil.compareValues(Long.valueOf((long) size2.getWidth() * size2.getHeight()), Long.valueOf((long) size.getWidth() * size.getHeight()));
    }
}
