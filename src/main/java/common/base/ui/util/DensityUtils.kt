package common.base.ui.util

import android.content.Context
import android.view.View
import com.bytedance.android.ehi.ui.view.DimenUtils
import com.ss.android.common.utility.utils.ScreenUtils

object DensityUtils {
    /** A padding side given as this value keeps the view's current padding on that side. */
    private const val KEEP = -3

    fun dp2px(context: Context, dp: Int): Float = DimenUtils.dpToPx(context, dp.toFloat())

    fun getStatusBarHeight(context: Context): Int = ScreenUtils.getStatusBarHeight(context)

    /** Sets the view's padding; a side given as -3 keeps its current value. */
    fun updatePadding(view: View, left: Int, top: Int, right: Int, bottom: Int) {
        view.setPadding(
            if (left == KEEP) view.paddingLeft else left,
            if (top == KEEP) view.paddingTop else top,
            if (right == KEEP) view.paddingRight else right,
            if (bottom == KEEP) view.paddingBottom else bottom
        )
    }
}
