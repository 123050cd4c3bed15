package com.welsato.common.camera.sdk;

import java.util.ArrayList;

class SizeSelectors$11$3 extends ArrayList<Size2> {
    SizeSelectorBase outer;
    final Size2 size;

    public SizeSelectors$11$3(SizeSelectorBase outer, Size2 size) {
        this.size = size;
        // Always a one-element list, even when size is null.
        add(size);
    }
}
