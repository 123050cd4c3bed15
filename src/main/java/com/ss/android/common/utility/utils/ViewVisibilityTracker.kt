package com.ss.android.common.utility.utils

import android.graphics.Rect
import android.view.View
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

/** The callers' other name for [ViewVisibilityTracker]. */
typealias ViewExposureHelper = ViewVisibilityTracker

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

    /** With it set, a view counts as shown once [visibleRatio] of its area is on screen. */
    @JvmField
    var checkVisibleRatio = false

    @JvmField
    var visibleRatio = 1f

    /** Shown, attached, and its whole area (or [visibleRatio] of it) inside the visible part of the window. */
    fun isViewFullyVisible(view: View): Boolean {
        if (!view.isShown || view.width == 0 || view.height == 0) return false
        val rect = Rect()
        if (!view.getGlobalVisibleRect(rect)) return false
        if (checkVisibleRatio) return rect.width().toFloat() * rect.height() >= visibleRatio * view.width * view.height
        return rect.width() == view.width && rect.height() == view.height
    }

    /**
     * Calls [callback] when [view] is shown after a layout pass, or else after a scroll; with
     * [enabled] nothing is watched once it has fired. A view's earlier listeners are replaced.
     */
    fun observe(view: View, callback: () -> Unit) {
        if (enabled && pendingCheck) return
        listenerMap[view]?.let { listeners ->
            view.viewTreeObserver.removeOnGlobalLayoutListener(listeners.layoutListener)
            view.viewTreeObserver.removeOnScrollChangedListener(listeners.onScrollChangedListener)
        }
        val scrollListener = ViewReadyScrollListener(this, view, callback)
        val layoutListener = ViewReadyGlobalLayoutListener(view, this, callback, scrollListener)
        view.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
        listenerMap[view] = WatchListeners(layoutListener, scrollListener)
    }
}
