/*
 * Selector that returns exactly one size: the one whose aspect ratio is closest to targetRatio
 * among sizes at least minWidth wide and minHeight tall. When no size qualifies, it falls back to
 * the largest size by area.
 */
package com.welsato.common.camera.sdk;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class SizeSelectors$6 implements SizeSelector {
    public final int minWidth;
    public final int minHeight;
    public final float targetRatio;

    @Override
    @NonNull
    public final List<CameraSize> select(@NonNull List<CameraSize> sizes) {
        float minError = Float.MAX_VALUE;
        float curError;
        // Sorts the caller's list in place with the largest area first; the list must be
        // non-empty, because element 0 becomes the fallback.
        Collections.sort(sizes);
        Collections.reverse(sizes);
        CameraSize size = sizes.get(0);

        // Pick the size whose aspect ratio is closest to the target among those large enough
        for (CameraSize candidate : sizes) {
            if (candidate == null || candidate.width < minWidth || candidate.height < minHeight) {
                continue;
            }

            // The strict less-than keeps the first and largest size on ties; with a target of 16/9
            // and a minimum of 1280x720, 1920x1080 has error 0 and beats 1440x1080, whose error is
            // about 0.444.
            if ((curError = Math.abs(targetRatio - AspectRatio.of(candidate.width, candidate.height).toFloat())) < minError) {
                size = candidate;
                minError = curError;
            }
        }

        CameraSize result = size;
        return new ArrayList<CameraSize>() {

            {
                add(result);
            }
        };
    }

    public SizeSelectors$6(float targetRatio, int minWidth, int minHeight) {
        this.minWidth = minWidth;
        this.minHeight = minHeight;
        this.targetRatio = targetRatio;
    }
}
