/*
 * Builds and wraps an Android PopupWindow: the Builder fills a CustomPopupWindow's fields, then
 * build() creates the PopupWindow from the content view and copies size, animation, touch and
 * focus settings onto it. build() must run before showAtLocation, which does nothing while
 * popupWindow is null. The wrapper registers itself as the window's dismiss listener, so
 * dismissals reach dismissListener through onDismiss and dismissPopup.
 */
package com.ss.android.ui_standard

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow

class CustomPopupWindow : PopupWindow.OnDismissListener {
    var popupWindow: PopupWindow? = null
        private set
    private var context: Context? = null
    private var contentView: View? = null
    private var layoutResId = -1
    private var width = 0
    private var height = 0
    var animationStyle = -1
    var focusable = true
    private var touchable = true
    var dismissListener: PopupWindow.OnDismissListener? = null
    private var outsideTouchable = true
    var isOutsideTouchable: Boolean
        get() = outsideTouchable
        set(value) { outsideTouchable = value }
    var isTouchable: Boolean
        get() = touchable
        set(value) { touchable = value }

    /**
     * Holds one CustomPopupWindow from construction; setContentView changes it in place and
     * build() returns that same instance.
     */
    class Builder(context: Context) {
        val popup: CustomPopupWindow = CustomPopupWindow()

        init {
            popup.context = context
        }

        fun setContentView(view: View) = apply {
            popup.contentView = view
            popup.layoutResId = -1
        }

        fun build(): CustomPopupWindow {
            if (popup.contentView == null) {
                popup.contentView = LayoutInflater.from(popup.context!!).inflate(popup.layoutResId, null)
            }
            popup.contentView?.context as? Activity

            // A zero width or height falls back to WRAP_CONTENT for both dimensions; otherwise the
            // stored pixel sizes are used.
            popup.popupWindow =
                if (popup.width == 0 || popup.height == 0) PopupWindow(
                    popup.contentView,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ) else PopupWindow(popup.contentView, popup.width, popup.height)
            if (popup.animationStyle != -1) {
                popup.popupWindow?.animationStyle = popup.animationStyle
            }
            popup.popupWindow?.isClippingEnabled = true
            popup.dismissListener?.let {
                popup.popupWindow?.setOnDismissListener(it)
            }
            popup.popupWindow?.isTouchable = popup.touchable
            if (popup.width == 0 || popup.height == 0) {
                // Size is not set, so take it from the measured content.
                popup.popupWindow?.let {
                    // measure(0, 0) passes UNSPECIFIED specs, so the content reports its natural
                    // size, which is stored back into width and height.
                    it.contentView.measure(0, 0)
                    popup.height = it.contentView.measuredHeight
                    popup.width = it.contentView.measuredWidth
                }
            }
            // Routes every window dismissal through onDismiss and dismissPopup.
            popup.popupWindow?.setOnDismissListener(popup)

            popup.popupWindow?.let {
                it.isOutsideTouchable = popup.outsideTouchable
                it.isFocusable = popup.focusable
                it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                it.update()
            }
            return popup
        }
    }

    /**
     * A showing window is dismissed and the method returns; the window then calls onDismiss, which
     * re-enters here, finds it hidden and notifies dismissListener. With no window or a hidden
     * one, dismissListener is notified directly.
     */
    fun dismissPopup() {
        popupWindow?.let {
            if (it.isShowing) {
                it.dismiss()
                return
            }
        }
        dismissListener?.onDismiss()
    }

    fun showAtLocation(parent: View, gravity: Int, x: Int, y: Int) {
        popupWindow?.showAtLocation(parent, gravity, x, y)
    }

    override fun onDismiss() {
        dismissPopup()
    }

    class PopupConfig {

    }
}
