/*
 * CameraView whose open only records the request in openRequested instead of opening a camera.
 */
package com.welsato.common.camera.sdk;

public class FastCameraView extends CameraView {
    protected FastCameraView() {
        super(null, null);
    }

    @Override
    public final void open() {
        openRequested = true;
    }
}
