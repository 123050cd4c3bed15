/*
 * Gives a renderer one inflated status view, the status type it is shown for and the source of
 * placeholder images. It finds child views by id.
 */
package app.loadstate

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.IdRes
import com.welsato.loadretry.core.LoadStatusType
import com.welsato.loadretry.placeholder.ImageResourcePlaceHolder

class StatusViewHolder(val rootView: View, val loadStatusType: LoadStatusType, val resourcePlaceHolder: ImageResourcePlaceHolder) {
    /**
     * 在对应状态页面进行填充
     */
    fun applyStatus(viewID: Int) {
        // loadStatusType picks the placeholder image shown in viewID; any other type leaves it
        // untouched.
        val resId = when (loadStatusType) {
            LoadStatusType.EMPTY -> resourcePlaceHolder.emptyImageResId()
            LoadStatusType.ERROR -> resourcePlaceHolder.errorImageResId()
            LoadStatusType.NET_ERROR -> resourcePlaceHolder.netErrorImageResId()
            else -> return
        }
        // Reached only for EMPTY, ERROR and NET_ERROR. The view with viewID must be an ImageView.
        getChildView<ImageView>(viewID).setImageResource(resId)
    }

    @Suppress("UNCHECKED_CAST")
    fun <T : View> getChildView(@IdRes viewId: Int): T {
        val childView: View = rootView.findViewById(viewId)
        // The cast is unchecked because T is erased. A wrong T fails with ClassCastException where
        // the caller uses the result.
        return childView as T
    }

    fun setTextById(@IdRes viewId: Int, text: String) {
        getChildView<TextView>(viewId).text = text
    }
}
