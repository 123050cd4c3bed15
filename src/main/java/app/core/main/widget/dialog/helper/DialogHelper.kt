package app.core.main.widget.dialog.helper

import android.app.Activity
import app.toast.ToastManager

/** Tells the user a result on the given page: a success or an error toast. */
class DialogHelper private constructor(private val activity: Activity) {
    fun showSuccess(message: String) = ToastManager.showSuccessToast(ToastManager.Config(activity), message)

    /** Shows the success toast, then runs [then] (the toast stays up over what [then] does). */
    fun showSuccess(message: String, then: () -> Unit) {
        showSuccess(message)
        then()
    }

    fun showError(message: String) = ToastManager.showFailToast(ToastManager.Config(activity), message)

    /** Shows a plain message toast. */
    fun show(message: String) = ToastManager.show(ToastManager.Config(activity), message)

    /** The plain message toast, under the name the ticket pay dialog asks for it by. */
    fun showMessage(message: String) = show(message)

    /** The plain message toast, under the name the change-tutor feedback asks for it by. */
    fun showText(message: String) = show(message)

    companion object {
        @JvmStatic
        fun create(activity: Activity) = DialogHelper(activity)

        /** The helper under the names the history list page asks for it by. */
        @JvmStatic
        fun obtain(activity: Activity) = DialogHelper(activity)

        @JvmStatic
        fun make(activity: Activity) = DialogHelper(activity)

        @JvmStatic
        fun from(activity: Activity) = DialogHelper(activity)

        /** The tutor chat's toast on the page on top. */
        @JvmStatic
        fun with(activity: Activity) = DialogHelper(activity)
    }
}
