package common.base.utils

import android.view.ViewGroup
import com.ss.android.common.utility.context.BaseApplication

object CoroutineUtils {
    fun getDimensionPixelSize(resId: Int): Int = BaseApplication.instance.resources.getDimensionPixelSize(resId)

    /** Drops the children a container still lays out, before it is filled again. */
    fun resetChildren(group: ViewGroup) = group.removeAllViewsInLayout()
}
