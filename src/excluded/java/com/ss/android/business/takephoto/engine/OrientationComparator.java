/*
 * First stage of the fallback ordering of Size values. It splits sizes into those that pass
 * CameraXEngine.isSizeAtLeast for the target and those that fail. AspectRatioFallbackComparator
 * wraps it.
 */
package com.ss.android.business.takephoto.engine;

import android.util.Size;

import java.util.Comparator;

import app.comparators.SolveOrderUtil;

public final class OrientationComparator<T> implements Comparator {
    public final CameraXEngine engine;
    public final int targetWidth;
    public final int targetHeight;

    public OrientationComparator(CameraXEngine engine, int targetWidth, int targetHeight) {
        this.engine = engine;
        this.targetWidth = targetWidth;
        this.targetHeight = targetHeight;
    }

    // Sizes that satisfy the target come first.
    @Override // java.util.Comparator
    public final int compare(Object o, Object o1) {
        Size size = (Size) o;
        Size size2 = (Size) o1;
        // A passing size maps to 0 and a failing one to 1, so passing sizes sort first. Two
        // passing or two failing sizes return 0 and go on to the next stage.
        return SolveOrderUtil.compareValues(Integer.valueOf(CameraXEngine.isSizeAtLeast(this.targetWidth, this.targetHeight, size) ? 0 : 1), Integer.valueOf(CameraXEngine.isSizeAtLeast(this.targetWidth, this.targetHeight, size2) ? 0 : 1));
    }
}
