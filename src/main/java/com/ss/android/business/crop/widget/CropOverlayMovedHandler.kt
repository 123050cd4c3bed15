package com.ss.android.business.crop.widget

import android.view.View
import com.ss.common.cropper.CropImageView

/**
 * Set on a crop image so that the owner's guide tip goes away once the user moves the crop window.
 */
class CropOverlayMovedHandler(val owner: TipOwner) : CropImageView.OnSetCropOverlayMovedListener {
    interface TipOwner {
        val tipView: View?
    }
}
