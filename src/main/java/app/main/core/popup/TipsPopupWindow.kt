package app.main.core.popup

import android.content.Context
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.PopupWindow

/**
 * A tip bubble's settings and its [PopupWindow], which the caller builds from them; on dismiss the
 * dimmed host window gets its full alpha back and [dismissListener] is told.
 */
class TipsPopupWindow(val context: Context) : PopupWindow.OnDismissListener {
    lateinit var contentView: View
    var layoutResId = -1
    var width = 0
    var height = 0
    var focusable = false
    var outsideTouchable = true
    var outsideTouchDismissEnabled = true
    var backgroundDimEnabled = false
    var dimAlpha = 0f
    var animationStyle = -1
    var clippingEnabled = true
    var ignoreCheekPress = false
    var inputMethodMode = -1
    var softInputMode = -1
    var touchable = true
    var dismissListener: PopupWindow.OnDismissListener? = null
    var touchInterceptor: View.OnTouchListener? = null
    lateinit var window: Window
    lateinit var popupWindow: PopupWindow

    /** Closes the bubble once it was built; before that there is nothing to close. */
    fun dismiss() {
        if (::popupWindow.isInitialized) popupWindow.dismiss()
    }

    override fun onDismiss() {
        dismissListener?.onDismiss()
        if (backgroundDimEnabled && ::window.isInitialized) {
            window.attributes = window.attributes.apply { alpha = 1f }
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }
    }
}
