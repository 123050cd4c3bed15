package webcallback

import android.view.MotionEvent
import android.view.ViewParent

/** Decides for a web view whether its parent may intercept touches; set with WebviewWrapper.setListener. */
interface TouchInterceptListener {
    /** Sees every touch event of the web view first. */
    fun dispatchTouchEvent(event: MotionEvent?)

    /** The drag direction the web view keeps for itself: 0 horizontal, 1 vertical, null none. */
    fun scrollDirection(): Int?

    /** Asks [parent] not to intercept ([disallow] true) or lets it; [action] is the event's, null for multi-touch. */
    fun requestDisallowIntercept(parent: ViewParent?, disallow: Boolean, action: Int?)
}
