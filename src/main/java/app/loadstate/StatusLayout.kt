/*
 * Full-size overlay frame that caches one status view per renderer class. When it leaves the
 * window, it notifies its listener and empties that cache.
 */
package app.loadstate

import android.content.Context
import android.view.View
import android.widget.FrameLayout

class StatusLayout(context: Context) : FrameLayout(context) {
    val statusViews: HashMap<Class<out BaseStatusRenderer>, View?> =
        HashMap()

    var detachListener: DetachListener? = null

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (detachListener != null) detachListener!!.onDetached()
        // After clearing, the next showStatus inflates the status views again.
        statusViews.clear()
    }

    fun setOnDetachedListener(listener: DetachListener) {
        detachListener = listener
    }

    interface DetachListener {
        fun onDetached()
    }
}
