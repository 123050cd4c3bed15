package app.common.ui.widget.toast.view

import android.app.Activity
import app.toast.ToastManager

/** A toast on [activity], as [ToastManager] shows them. */
class ToastFactory private constructor(private val activity: Activity?) {
    companion object {
        fun create(activity: Activity?) = ToastFactory(activity)
    }

    fun show(message: String) = ToastManager.builder(activity).showUnlessShowing(message)
}
