/*
 * Last tie-breaking stage of a chained ordering of Size values. It asks the wrapped
 * AspectRatioComparator first and uses area only when that comparator returns 0. The area rule
 * depends on whether each size passes CameraXEngine.isSizeAtLeast for targetWidth and
 * targetHeight.
 */
package com.ss.android.business.takephoto.engine;

import android.util.Size;

import java.util.Comparator;

import app.comparators.SolveOrderUtil;

public final class AreaComparator<T> implements Comparator {
    public final Comparator comparator;
    public final CameraXEngine engine;
    public final int targetWidth;
    public final int targetHeight;
    public final long targetArea;

    public AreaComparator(AspectRatioComparator comparator, CameraXEngine engine, int targetWidth, int targetHeight, long targetArea) {
        this.comparator = comparator;
        this.engine = engine;
        this.targetWidth = targetWidth;
        this.targetHeight = targetHeight;
        this.targetArea = targetArea;
    }

    // On a tie, sizes meeting the target are ordered by closeness to the target area, others by descending area.
    @Override // java.util.Comparator
    public final int compare(Object o, Object o1) {
        Comparator comparator = this.comparator;
        int i = comparator.compare(o, o1);
        if (i != 0) {
            return i;
        }
        Size size = (Size) o;
        // Casting width to long before multiplying keeps the product in 64 bits, so large
        // dimensions cannot overflow int.
        long area = (long) size.getWidth() * size.getHeight();
        Size size2 = (Size) o1;
        long area2 = (long) size2.getWidth() * size2.getHeight();
        // Example with target area 2073600: a passing 2560x1440 gets key 1612800 and a passing
        // 1920x1080 gets key 0, so 1920x1080 sorts first. Negating the area makes a larger failing
        // size sort before a smaller one.
        return SolveOrderUtil.compareValues(CameraXEngine.isSizeAtLeast(this.targetWidth, this.targetHeight, size) ? Long.valueOf(Math.abs(area - this.targetArea)) : Long.valueOf(-area), CameraXEngine.isSizeAtLeast(this.targetWidth, this.targetHeight, size2) ? Long.valueOf(Math.abs(area2 - this.targetArea)) : Long.valueOf(-area2));
    }
}
