/*
 * One-element list of CameraSize containing the constructor's size argument, which is also stored
 * in the size field.
 */
package com.welsato.common.camera.sdk;

import java.util.ArrayList;

class SizeSelectors$11$3 extends ArrayList<CameraSize> {
    SizeSelectorBase outer;
    final CameraSize size;

    public SizeSelectors$11$3(SizeSelectorBase outer, CameraSize size) {
        this.size = size;
        add(size);
    }
}
