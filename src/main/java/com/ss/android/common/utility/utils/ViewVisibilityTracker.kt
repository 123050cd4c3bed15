package com.ss.android.common.utility.utils

import android.graphics.Rect
import android.view.View
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

/**
 * Watches views until they are fully on screen, through [ViewReadyGlobalLayoutListener] and
 * [ViewReadyScrollListener]. With [enabled] the callback fires once, until [pendingCheck] is reset.
 * The listeners kept in [listenerMap] are taken off their views when the lifecycle is destroyed.
 */
class ViewVisibilityTracker(lifecycle: Lifecycle, @JvmField var enabled: Boolean = false) {

    @JvmField
    var pendingCheck = false

    internal val listenerMap = HashMap<View, WatchListeners>()

    init {
        lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                listenerMap.forEach { (view, listeners) ->
                    view.viewTreeObserver.removeOnGlobalLayoutListener(listeners.layoutListener)
                    view.viewTreeObserver.removeOnScrollChangedListener(listeners.onScrollChangedListener)
                }
                listenerMap.clear()
            }
        })
    }

    /** Shown, attached, and its whole area inside the visible part of the window. */
    fun isViewFullyVisible(view: View): Boolean {
        if (!view.isShown || view.width == 0 || view.height == 0) return false
        val rect = Rect()
        return view.getGlobalVisibleRect(rect) && rect.width() == view.width && rect.height() == view.height
    }
}
