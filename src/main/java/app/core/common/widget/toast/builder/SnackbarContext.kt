package app.core.common.widget.toast.builder

import android.app.Activity
import android.view.View
import com.google.android.material.snackbar.Snackbar

/** Shows a short message as a snackbar at the bottom of [activity]'s content; nothing without an activity. */
class SnackbarContext private constructor(private val activity: Activity?) {

    fun show(message: String) {
        val content = activity?.findViewById<View>(android.R.id.content) ?: return
        Snackbar.make(content, message, Snackbar.LENGTH_SHORT).show()
    }

    companion object {
        @JvmStatic
        fun obtain(activity: Activity?): SnackbarContext = SnackbarContext(activity)
    }
}
