/*
 * Single-element list holding a new CameraSize built from desireWidth and desireHeight; arguments
 * 1280 and 720 give a list containing 1280x720.
 */
package com.welsato.common.camera.sdk;

import java.util.ArrayList;

class SizeSelectors$11$2 extends ArrayList<CameraSize> {
    SizeSelectorBase outer;
    final int desireWidth;
    final int desireHeight;

    public SizeSelectors$11$2(SizeSelectorBase outer, int desireWidth, int desireHeight) {
        this.desireWidth = desireWidth;
        this.desireHeight = desireHeight;
        add(new CameraSize(desireWidth, desireHeight));
    }
}
