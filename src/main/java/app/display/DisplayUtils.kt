/*
 * Gives pixel measures of the display, taking density from the system resources and screen size
 * from a given context.
 */
package app.display

import android.content.Context
import android.content.res.Resources

object DisplayUtils {
    // 缓存系统资源实例
    val systemResources: Resources = Resources.getSystem()

    /**
     * Read again on every access, so it reflects the current system display metrics.
     */
    val density: Float
        get() = systemResources.displayMetrics.density

    /** The screen's width and height in pixels. */
    fun getScreenSize(context: Context): IntArray =
        context.resources.displayMetrics.let { intArrayOf(it.widthPixels, it.heightPixels) }
}
