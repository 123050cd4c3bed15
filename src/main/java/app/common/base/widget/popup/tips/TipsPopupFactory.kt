package app.common.base.widget.popup.tips

import android.app.Activity
import app.design.widget.core.view.base.popup.TipsPopup

object TipsPopupFactory {
    /** A tip bubble for the page; [onDismiss] runs when it closes. */
    fun create(activity: Activity, onDismiss: () -> Unit): TipsPopup = TipsPopup(activity, onDismiss)
}
