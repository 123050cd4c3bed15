/*
 * Thins a list of sizes by aspect ratio, letting a larger size with the same reduced ratio replace
 * a smaller one already kept, and returns the surviving sizes sorted by ascending area. Null
 * entries are skipped.
 */
package com.welsato.common.camera.sdk;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class SizeSelectorBase implements SizeSelector {
    @Override
    @NonNull
    public final List<CameraSize> select(@NonNull List<CameraSize> sizes) {
        ArrayList outer = new ArrayList<>();
        Iterator iterator = sizes.iterator();

        while (iterator.hasNext()) {
            CameraSize size = (CameraSize) iterator.next();
            if (size != null) {
                Iterator inner = outer.iterator();

                // Only the first kept size with the same ratio and a strictly smaller width and
                // height is removed, and a size is added even when a larger one of its ratio is
                // already kept: [1280x720, 1920x1080] yields [1920x1080], but [1920x1080,
                // 1280x720] keeps both.
                while (inner.hasNext()) {
                    CameraSize thisOne = (CameraSize) inner.next();
                    if (AspectRatio.of(thisOne.width, thisOne.height).equals(AspectRatio.of(size.width, size.height))
                            && (thisOne.width < size.width
                            && thisOne.height < size.height)) {
                        outer.remove(thisOne);
                        break;
                        // to remove those whose width and height are smaller.
                        // make sure the same val(16 / 9, 4 / 3...) result to the biggest window.
                    }
                }

                outer.add(size);
            }
        }

        return new ArrayList<CameraSize>() {
            {
                this.addAll(outer);
                Collections.sort(this);
            }
        };
    }

    public SizeSelectorBase() {
    }
}
