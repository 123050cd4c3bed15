package photo

import android.widget.FrameLayout
import com.lxj.xpopup.core.BasePopupView
import com.ss.android.ui_standard.preview.PreviewViewCallback

/**
 * Hands the preview's events on to [callback]; a null callback takes none.
 */
class PhotoListenerWrapper(private val callback: PreviewViewCallback?) : PreviewViewCallback {
    override fun onContainerReady(container: FrameLayout) {
        callback?.onContainerReady(container)
    }

    override fun onItemClicked(index: Int) {
        callback?.onItemClicked(index)
    }

    override fun onPopupShown(popupView: BasePopupView) {
        callback?.onPopupShown(popupView)
    }

    override fun onDestroy() {
        callback?.onDestroy()
    }

    override fun onImageSaved(path: String) {
        callback?.onImageSaved(path)
    }

    override fun onDismiss() {
        callback?.onDismiss()
    }

    override fun onPageChanged(position: Int) {
        callback?.onPageChanged(position)
    }

    override fun onPageSelected(position: Int) {
        callback?.onPageSelected(position)
    }
}
