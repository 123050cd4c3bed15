// Stand-in for the media kit's UI helpers (part of the video layer SDK, a player and renderer; no registry serves it).
package media.common.ui.util

import android.content.Context
import android.view.View
import android.view.ViewGroup

object ViewUtils {
    @JvmStatic
    fun setVisibility(view: View?, visibility: Int) {
        if (view != null && view.visibility != visibility) view.visibility = visibility
    }

    @JvmStatic
    fun dp2px(context: Context, dp: Float): Float = dp * context.resources.displayMetrics.density

    @JvmStatic
    fun dp2px(context: Context, dp: Int): Float = dp2px(context, dp.toFloat())

    /** Sets the view's margins; a value of -3 keeps that margin. */
    @JvmStatic
    fun setMargins(view: View, left: Int, top: Int, right: Int, bottom: Int) {
        val params = view.layoutParams as? ViewGroup.MarginLayoutParams ?: return
        if (left != -3) params.leftMargin = left
        if (top != -3) params.topMargin = top
        if (right != -3) params.rightMargin = right
        if (bottom != -3) params.bottomMargin = bottom
        view.layoutParams = params
    }
}
