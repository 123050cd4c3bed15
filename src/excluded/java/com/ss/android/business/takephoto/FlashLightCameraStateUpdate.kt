/*
 * Returns a copy of a camera state with the flashlight on.
 */
package com.ss.android.business.takephoto

internal object FlashLightCameraStateUpdate : (CameraState) -> CameraState {
  override fun invoke(it: CameraState) = it.copy(flashlightOn = true)
}
