package infra.base.common.widget.toast

import android.app.Activity
import app.toast.ToastManager

/** A toast on [activity], as [ToastManager] shows them. */
class AppToast private constructor(private val activity: Activity?) {
    companion object {
        fun make(activity: Activity?) = AppToast(activity)
    }

    fun show(message: String) = ToastManager.builder(activity).showUnlessShowing(message)
}
