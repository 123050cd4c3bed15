/*
 * Ignores the current state and returns a fresh failed one, discarding both buffers and resetting
 * sequence to zero.
 */
package com.ss.android.business.takephoto.engine

internal object MarkFailedState : (CameraXYuvFrameProvider.State) -> CameraXYuvFrameProvider.State {
    override fun invoke(current: CameraXYuvFrameProvider.State): CameraXYuvFrameProvider.State {
        return CameraXYuvFrameProvider.State(isFailed = true)
    }
}
