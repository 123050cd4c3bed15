/*
 * List holding one legacy Camera.Area that covers the given rectangle with weight 1000, the
 * highest weight that API accepts.
 */
package com.welsato.common.camera.sdk;

import android.graphics.Rect;
import android.hardware.Camera;

import java.util.ArrayList;

final class Camera1$18 extends ArrayList<Camera.Area> {
    final Rect rect;

    public Camera1$18(Rect rect) {
        this.rect = rect;
        this.add(new Camera.Area(rect, 1000));
    }
}
