/*
 * Collects cameraState in the caller's coroutine and passes each state to updateFlashLightView. A
 * null state throws NullPointerException.
 */
package com.ss.android.business.takephoto

import kotlinx.coroutines.flow.collect

suspend fun TakePhotoFragment.observeCameraStateForFlashLight() {
    cameraState.collect { state ->
        updateFlashLightView(state!!)
    }
}
