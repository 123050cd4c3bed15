package app.core.base.kit.view.touch

import android.graphics.Rect
import android.view.TouchDelegate
import android.view.View

/** Posted on the view's parent once laid out: widens the view's touch area by [size] px on each side. */
class ExpandTouchAreaTask(private val view: View, private val size: Int) : Runnable {
    override fun run() {
        val parent = view.parent as? View ?: return
        val rect = Rect()
        view.getHitRect(rect)
        rect.inset(-size, -size)
        parent.touchDelegate = TouchDelegate(rect, view)
    }
}
