/*
 * Single-method interface: an implementor receives a Runnable through runOnCamera.
 */
package com.ss.android.business.camera;

public interface CameraTaskRunner {

    void runOnCamera(Runnable action);
}
