/*
 * Receives callbacks from the image preview opened by AddInfoShortcutPanel. Only dismissal does
 * anything: it sends a submit action to the panel's view model, and every other callback is left
 * empty.
 */
package com.pribelor.business.fullpage.shortcut.addinfo.uilayer

import android.widget.FrameLayout
import app.photo.state.PhotoPickerAction
import com.pribelor.business.fullpage.shortcut.addinfo.uilayer.viewmodel.AddInfoShortcutViewModel
import com.lxj.xpopup.core.BasePopupView
import com.ss.android.ui_standard.preview.PreviewViewCallback

class PreviewListener(private val fragment: AddInfoShortcutPanel) : PreviewViewCallback {
    override fun onImageSaved(url: String) {

    }

    override fun onPopupShown(popView: BasePopupView) {

    }

    /**
     * Sending ClickSubmitAction when the preview closes lets the view model carry on once the user
     * has finished looking at the photo.
     */
    override fun onDismiss() {
        // 关闭图片后，发送 ClickSubmitAction
        val viewModel = fragment.viewModel as AddInfoShortcutViewModel?
        viewModel?.handleAction(PhotoPickerAction.ClickSubmitAction)
    }

    override fun onContainerReady(rootView: FrameLayout) {

    }

    override fun onPageSelected(index: Int) {

    }

    override fun onDestroy() {

    }

    override fun onItemClicked(index: Int) {

    }

    override fun onPageChanged(index: Int) {

    }
}
