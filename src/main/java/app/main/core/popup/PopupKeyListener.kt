package app.main.core.popup

import android.view.KeyEvent
import android.view.View

/** The back key closes a focused tip bubble. */
class PopupKeyListener(private val popup: TipsPopupWindow) : View.OnKeyListener {
    override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            popup.popupWindow.dismiss()
            return true
        }
        return false
    }
}
