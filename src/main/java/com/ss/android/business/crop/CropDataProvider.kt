package com.ss.android.business.crop

import android.graphics.Rect
import androidx.lifecycle.LifecycleCoroutineScope
import com.ss.common.cropper.GestureCropImageView
import java.util.ArrayList

interface CropDataProvider {

    fun showCropSearchLoading(lifecycleScope: LifecycleCoroutineScope)

    fun getCropPath(isForce: Boolean): String?

    val cropImage: GestureCropImageView?

    val cropRectFromSDK: Rect?

    val imageUrl: String?

    val questionDetectorRect: Rect?

    /**
     * Declared non-null, so callers need no null check.
     */
    val userChooseCoordinate: ArrayList<Int>

    val userRotateCount: Int

    /**
     * Boxed, so unlike getUserRotateCount it may return null.
     */
    val userRotateDegree: Int?

    fun isCropReady(): Boolean

    fun resetCrop()

    fun hideCropSearchLoading(lifecycleScope: LifecycleCoroutineScope)
}
