package com.ss.android.ui_standard.preview

import androidx.fragment.app.FragmentActivity
import android.view.View
import com.lxj.xpopup.core.ImageViewerPopupView
import com.ss.android.common.utility.utils.ViewContextUtils
import com.ss.android.ui_standard.preview.longpressaction.LongPressActionUI

/**
 * Long-press handler for one preview page. It opens the action sheet built from the preview view's
 * long-press actions.
 */
class ImageLongPressListener(val popupView: ImageViewerPopupView, index: Int): View.OnLongClickListener {

    override fun onLongClick(view: View?): Boolean {
        // Requires longPressListener to be an ImagePreviewHandler; any other type makes the cast throw.
        val previewView = (popupView.longPressListener as ImagePreviewHandler).previewView
        (ViewContextUtils.findActivity(previewView) as? FragmentActivity)?.let { fragmentActivity ->
            LongPressActionUI.showActionSheet(previewView.longPressActions, fragmentActivity.supportFragmentManager)
        }
        // Returning false leaves the long press unconsumed, even after the sheet is shown.
        return false
    }

}
