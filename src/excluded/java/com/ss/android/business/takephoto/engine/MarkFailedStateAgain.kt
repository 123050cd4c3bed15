/*
 * Gives the same result as MarkFailedState: the current state is dropped and a failed State with
 * default fields is returned.
 */
package com.ss.android.business.takephoto.engine

internal object MarkFailedStateAgain : (CameraXYuvFrameProvider.State) -> CameraXYuvFrameProvider.State {
    override fun invoke(current: CameraXYuvFrameProvider.State): CameraXYuvFrameProvider.State {
        return CameraXYuvFrameProvider.State(isFailed = true)
    }
}
