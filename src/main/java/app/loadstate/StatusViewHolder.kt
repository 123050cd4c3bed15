package app.loadstate

import android.view.View
import android.widget.TextView
import androidx.annotation.IdRes
import app.loadstate.placeholder.ImagePlaceholder
import com.welsato.loadretry.core.LoadStatusType

class StatusViewHolder(val view: View, val loadStatusType: LoadStatusType, val resourcePlaceHolder: ImagePlaceholder) {
    /**
     * 在对应状态页面进行填充
     */
    fun applyStatus(viewID: Int) {
        // viewID is ignored, so loadStatusType alone picks the placeholder; any other type leaves
        // it untouched.
        when (loadStatusType) {
            LoadStatusType.EMPTY -> resourcePlaceHolder.showEmpty()
            LoadStatusType.ERROR -> resourcePlaceHolder.showError()
            LoadStatusType.NET_ERROR -> resourcePlaceHolder.showNetError()
            else -> {}
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun <T : View> findChildView(@IdRes viewId: Int): T {
        // An id not found throws here, because the result is stored as a non-null View.
        val childView: View = view.findViewById(viewId)
        // Unchecked cast: a wrong T fails at the call site, not here.
        return childView as T
    }

    fun setTextById(@IdRes viewId: Int, text: String) {
        findChildView<TextView>(viewId).text = text
    }
}
