/*
 * Discards the current state and returns all defaults: no buffers, sequence 0, cleared and not
 * failed.
 */
package com.ss.android.business.takephoto.engine

internal object ResetFrameState : (CameraXYuvFrameProvider.State) -> CameraXYuvFrameProvider.State {
    override fun invoke(current: CameraXYuvFrameProvider.State): CameraXYuvFrameProvider.State =
        CameraXYuvFrameProvider.State()
}
