/*
 * Middle stage of the fallback ordering of Size values. The wrapped OrientationComparator decides
 * first, and only its ties are ranked by the distance between each size's aspect ratio and
 * targetRatio.
 */
package com.ss.android.business.takephoto.engine;

import android.util.Size;

import java.util.Comparator;

import app.comparators.SolveOrderUtil;

public final class AspectRatioFallbackComparator<T> implements Comparator {
    public final Comparator comparator;
    public final CameraXEngine engine;
    public final float targetRatio;

    public AspectRatioFallbackComparator(OrientationComparator comparator, CameraXEngine engine, float targetRatio) {
        this.comparator = comparator;
        this.engine = engine;
        this.targetRatio = targetRatio;
    }

    // On a tie, the size whose aspect ratio is closer to the target comes first.
    @Override // java.util.Comparator
    public final int compare(Object o, Object o1) {
        Comparator comparator = this.comparator;
        int i = comparator.compare(o, o1);
        if (i != 0) {
            return i;
        }
        Size size = (Size) o;
        Size size2 = (Size) o1;
        // Example: with targetRatio 1.778, computed ratios of 1.6 and 1.333 give distances of
        // about 0.178 and 0.444, so the first size sorts first. A 0 result passes the pair on to
        // an outer stage such as AreaReverseComparator.
        return SolveOrderUtil.compareValues(Float.valueOf(Math.abs(CameraXEngine.computeSizeAspectRatio(size) - this.targetRatio)), Float.valueOf(Math.abs(CameraXEngine.computeSizeAspectRatio(size2) - this.targetRatio)));
    }
}
