/*
 * Saves the engine's collected debug take-photo sizes into preferences as their toString text,
 * replacing any earlier value.
 */
package com.ss.android.business.takephoto.engine

import com.ss.android.infrastructure.storage.PhotoSearchPreferences

internal class StoreDebugTakePhotoSizes(
    private val engine: HCameraEngine,
) : () -> Unit {
    override fun invoke() {
        PhotoSearchPreferences.debugTakePhotoSizeListPref =
            engine.debugTakePhotoSizes.toString()
    }
}
