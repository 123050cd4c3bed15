/*
 * Second stage of a chained ordering of Size values. It asks the wrapped AreaComparator first and
 * falls back to plain area only when that comparator returns 0.
 */
package com.ss.android.business.takephoto.engine;

import android.util.Size;

import java.util.Comparator;

import app.comparators.SolveOrderUtil;

public final class AreaFallbackComparator<T> implements Comparator {
    public final Comparator comparator;
    public final CameraXEngine engine;

    public AreaFallbackComparator(AreaComparator comparator, CameraXEngine engine) {
        this.comparator = comparator;
        this.engine = engine;
    }

    // On a tie, the smaller area comes first.
    @Override // java.util.Comparator
    public final int compare(Object o, Object o1) {
        Comparator comparator = this.comparator;
        int i = comparator.compare(o, o1);
        if (i != 0) {
            return i;
        }
        Size size = (Size) o;
        Size size2 = (Size) o1;
        // Example: 1280x720 (area 921600) sorts before 1920x1080 (area 2073600). The long products
        // avoid int overflow.
        return SolveOrderUtil.compareValues(Long.valueOf((long) size.getWidth() * size.getHeight()), Long.valueOf((long) size2.getWidth() * size2.getHeight()));
    }
}
