package com.ss.android.ui_standard.preview

import android.view.View
import com.lxj.xpopup.core.ImageViewerPopupView

class PopupDismissClickListener(private val popupView: ImageViewerPopupView) : View.OnClickListener {
    override fun onClick(v: View?) {
        // This only works once BaseImagePreView.initPopupContent() has set A0 to an ImagePreviewHolder. Otherwise
        // the cast throws.
        val imagePreviewHolder = popupView.A0 as ImagePreviewHolder
        imagePreviewHolder.previewView.dismiss()
    }
}
