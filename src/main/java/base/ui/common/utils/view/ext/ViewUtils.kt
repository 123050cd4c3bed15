package base.ui.common.utils.view.ext

import android.view.View

object ViewUtils {
    fun setGone(view: View) {
        view.visibility = View.GONE
    }
}
