package infra.base.common.widget.toast

import android.app.Activity
import app.common.ui.widget.toast.view.ToastFactory

/** A toast on [Activity], under the name the text-input page gives it. */
object AppToast {
    fun make(activity: Activity?) = ToastFactory.create(activity)
}
