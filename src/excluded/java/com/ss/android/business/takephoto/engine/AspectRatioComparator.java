/*
 * Middle stage of a chained ordering of Size values. The wrapped PreviewSizeComparator decides
 * first, and only its ties are ranked by how far each size's aspect ratio, from
 * CameraXEngine.computeSizeAspectRatio, lies from targetRatio.
 */
package com.ss.android.business.takephoto.engine;

import android.util.Size;

import java.util.Comparator;

import app.comparators.SolveOrderUtil;

public final class AspectRatioComparator<T> implements Comparator {
    public final Comparator comparator;
    public final CameraXEngine engine;
    public final float targetRatio;

    public AspectRatioComparator(PreviewSizeComparator comparator, CameraXEngine engine, float targetRatio) {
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
        // Example: if the computed ratios are 1.333 and 1.778 and targetRatio is 1.778, the
        // distances are about 0.444 and 0, so the second size sorts first. Equal distances return
        // 0.
        return SolveOrderUtil.compareValues(Float.valueOf(Math.abs(CameraXEngine.computeSizeAspectRatio(size) - this.targetRatio)), Float.valueOf(Math.abs(CameraXEngine.computeSizeAspectRatio(size2) - this.targetRatio)));
    }
}
