/*
 * Starts translating the image shown in the crop view once the cropper reports it is ready,
 * passing that view's bitmap and the activity to translateBitmap on an IO coroutine in the view
 * model's scope.
 */
package com.ss.android.business.translate

import androidx.lifecycle.viewModelScope
import com.renvenia.android.h.intelligence.R
import com.ss.android.common.utility.extension.launchSafely
import com.ss.common.cropper.CropImageView
import com.ss.common.cropper.GestureCropImageView
import kotlinx.coroutines.Dispatchers

class CropReadyListener(private val activity: TranslateActivity) : CropImageView.OnCropReadyListener {

    /**
     * 翻译
     */
    override fun translateCurrentImage() {
        val showBitmap =
            (activity.findCachedViewById(R.id.translateImage) as GestureCropImageView?)?.showBitmap
        // When the view is missing or holds no bitmap, nothing is launched.
        if (showBitmap != null) {
            activity.viewModel.viewModelScope.launchSafely(Dispatchers.IO) {
                translateBitmap(showBitmap, activity)
            }
        }
    }
}
