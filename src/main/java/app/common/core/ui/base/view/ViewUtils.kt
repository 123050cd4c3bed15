package app.common.core.ui.base.view

import android.view.View
import com.ss.android.common.utility.extension.getResString
import com.welsato.h.ei.community.proto.PB_H_EI_COMMUNITY.PostInfo
import ui.click.DebouncedClickListener

/** The feed items' view helpers. */
object ViewUtils {
    fun getString(resId: Int): String = getResString(resId)

    fun <T> lazyInit(initializer: () -> T): Lazy<T> = app.common.base.widget.view.ext.lazyInit(initializer)

    fun setVisible(view: View, visible: Boolean) {
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun show(view: View) = setVisible(view, true)

    fun hide(view: View) = setVisible(view, false)

    fun setClickListener(view: View, listener: (View) -> Unit) = view.setOnClickListener(DebouncedClickListener(View.OnClickListener(listener)))

    fun setDebouncedClickListener(view: View, listener: DebouncedClickListener) = view.setOnClickListener(listener)

    /** A post carrying a video. */
    fun isVideo(postInfo: PostInfo): Boolean = postInfo.postVideo != null

    /** A post the current user wrote. */
    fun isPostOwner(postInfo: PostInfo): Boolean = postInfo.isSelf

    fun hasComments(postInfo: PostInfo): Boolean = postInfo.commentCount > 0
}
