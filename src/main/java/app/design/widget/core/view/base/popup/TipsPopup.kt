package app.design.widget.core.view.base.popup

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView

/** A tip bubble with one line of text, shown over an anchor or in the middle of the page. */
class TipsPopup(private val activity: Activity, private val onDismiss: () -> Unit) {
    private var window: PopupWindow? = null

    fun show(text: CharSequence, anchor: View?): TipsPopup {
        val padding = (12 * activity.resources.displayMetrics.density).toInt()
        val content = TextView(activity).apply {
            this.text = text
            setPadding(padding, padding, padding, padding)
            setBackgroundColor(0xE6222222.toInt())
            setTextColor(0xFFFFFFFF.toInt())
        }
        window = PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            isOutsideTouchable = true
            setOnDismissListener { onDismiss() }
            if (anchor != null) showAsDropDown(anchor)
            else showAtLocation(activity.window.decorView, Gravity.CENTER, 0, 0)
        }
        return this
    }

    fun dismiss() {
        window?.dismiss()
    }
}
