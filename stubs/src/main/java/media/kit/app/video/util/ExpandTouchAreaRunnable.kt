// Stand-in for the media kit's view helpers (part of the video layer SDK, a player and renderer; no registry serves it):
// widens a small view's touch area by [expandPx] on each side once it is laid out.
package media.kit.app.video.util

import android.graphics.Rect
import android.view.TouchDelegate
import android.view.View

class ExpandTouchAreaRunnable(private val view: View, private val expandPx: Int) : Runnable {
    override fun run() {
        val parent = view.parent as? View ?: return
        val area = Rect()
        view.getHitRect(area)
        area.inset(-expandPx, -expandPx)
        parent.touchDelegate = TouchDelegate(area, view)
    }
}
