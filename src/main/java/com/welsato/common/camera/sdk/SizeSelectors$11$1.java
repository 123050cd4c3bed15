/*
 * Single-element list of CameraSize holding the size given to the constructor, which is also kept
 * in the size field.
 */
package com.welsato.common.camera.sdk;

import java.util.ArrayList;

class SizeSelectors$11$1 extends ArrayList<CameraSize> {
    SizeSelectorBase outer;
    final CameraSize size;

    public SizeSelectors$11$1(SizeSelectorBase outer, CameraSize size) {
        this.size = size;
        add(size);
    }
}
