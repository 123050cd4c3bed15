/*
 * State transform that keeps every field, including buffers and sequence, and only sets isCleared.
 */
package com.ss.android.business.takephoto.engine

internal object MarkClearedState :
    (CameraXYuvFrameProvider.State) -> CameraXYuvFrameProvider.State {
    override fun invoke(current: CameraXYuvFrameProvider.State): CameraXYuvFrameProvider.State =
        current.copy(isCleared = true)
}
