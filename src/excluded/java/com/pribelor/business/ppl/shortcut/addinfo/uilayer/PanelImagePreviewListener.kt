/*
 * Receives callbacks from the panel's image preview. Only onDismiss acts: it sends SubmitAction to
 * the panel's view model once the preview closes. Every other callback is intentionally empty.
 */
package com.pribelor.business.ppl.shortcut.addinfo.uilayer

import android.widget.FrameLayout
import com.pribelor.business.ppl.shortcut.addinfo.uilayer.viewmodel.AddInfoShortcutViewModel
import com.lxj.xpopup.core.BasePopupView
import com.ss.android.ui_standard.preview.PreviewViewCallback
import photo.upload.Action

class PanelImagePreviewListener(
    private val panel: AddInfoShortcutPanelFragment
) : PreviewViewCallback {
    override fun onPopupShown(popView: BasePopupView) {
    }

    override fun onContainerReady(rootView: FrameLayout) {
    }

    override fun onItemClicked(position: Int) {
    }

    override fun onPageSelected(position: Int) {
    }

    override fun onImageSaved(url: String) {
    }

    override fun onPageChanged(position: Int) {
    }

    override fun onDismiss() {
        (panel.viewModel as AddInfoShortcutViewModel?)?.apply {
            handleAction(Action.SubmitAction)
        }
    }

    override fun onDestroy() {
    }
}
