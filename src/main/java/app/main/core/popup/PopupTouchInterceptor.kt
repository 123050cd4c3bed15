package app.main.core.popup

import android.view.MotionEvent
import android.view.View

/**
 * A touch outside a focused tip bubble closes it only when the bubble is [TipsPopupWindow.outsideTouchable];
 * either way the bubble takes the touch.
 */
class PopupTouchInterceptor(private val popup: TipsPopupWindow) : View.OnTouchListener {
    override fun onTouch(v: View?, event: MotionEvent): Boolean {
        val x = event.x.toInt()
        val y = event.y.toInt()
        val outside = event.action == MotionEvent.ACTION_OUTSIDE ||
            (event.action == MotionEvent.ACTION_DOWN && (x < 0 || x >= popup.width || y < 0 || y >= popup.height))
        if (!outside) return false
        if (popup.outsideTouchable) popup.popupWindow.dismiss()
        return true
    }
}
