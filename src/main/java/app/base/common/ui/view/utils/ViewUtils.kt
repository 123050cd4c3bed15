package app.base.common.ui.view.utils

import android.app.Activity
import android.content.ContextWrapper
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import com.ss.android.common.utility.context.BaseApplication

/**
 * View helpers of the legacy rating panel.
 */
object ViewUtils {
    fun dp2px(dp: Float): Float = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, dp, BaseApplication.instance.resources.displayMetrics
    )

    /** The activity the view's context wraps, or null. */
    fun getActivity(view: View): Activity? {
        var context = view.context
        while (context is ContextWrapper) {
            if (context is Activity) return context
            context = context.baseContext
        }
        return null
    }

    /** The nearest view with [id] found by searching upward from [child]'s parent. */
    fun findViewInParents(view: View, child: View, id: Int): View? {
        val parent = child.parent as? ViewGroup ?: return null
        return parent.findViewById(id) ?: findViewInParents(view, parent, id)
    }

    fun setOnClick(view: View, onClick: (View) -> Unit) {
        view.setOnClickListener { onClick(it) }
    }

    fun show(view: View) {
        view.visibility = View.VISIBLE
    }

    fun hide(view: View) {
        view.visibility = View.GONE
    }

    fun isVisible(view: View): Boolean = view.visibility == View.VISIBLE
}
