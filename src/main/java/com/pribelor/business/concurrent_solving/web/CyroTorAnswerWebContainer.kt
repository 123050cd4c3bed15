/*
 * Hosts the answer web view and controls how touches reach it and its parents. A mostly horizontal
 * drag can ask ancestors not to intercept. Every non-null event is finally dispatched through
 * touchDispatcher. Its moveStarted flag mirrors each disallow-intercept request, and its consumed
 * flag mirrors selectionMode. Action modes started by children can have their callback replaced
 * through actionModeCallbackWrapper.
 */
package com.pribelor.business.concurrent_solving.web

import android.content.Context
import android.util.AttributeSet
import android.view.ActionMode
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import com.ss.android.infrastructure.settings.SettingManagerDelegator
import com.ss.android.ui_standard.nested.WebViewInterceptHelper
import kotlin.math.abs

class CyroTorAnswerWebContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    /**
     * The enabled flag is read from settings once, when the container is created; later setting
     * changes do not reach it.
     */
    private val touchDispatcher = WebViewInterceptHelper().apply {
        enabled = SettingManagerDelegator.solvingSettings().nestedScrollEnabled
    }
    /**
     * Read once at construction. When false, the drag detection in dispatchTouchEvent is skipped
     * for the container's whole lifetime.
     */
    private val interceptEnabled = SettingManagerDelegator.webViewSetting().horizontalScrollInterceptEnabled
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop

    private var touchDownX = 0f
    private var touchDownY = 0f
    private var intercepting = false

    /**
     * Turning selection mode on clears the drag flag and marks touchDispatcher as consumed;
     * turning it off only clears consumed.
     */
    var selectionMode: Boolean = false
        set(value) {
            field = value
            if (value) {
                intercepting = false
            }
            touchDispatcher.consumed = value
        }

    var actionModeCallbackWrapper: ((ActionMode.Callback?) -> ActionMode.Callback?)? = null

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // A null event bypasses both the drag tracking and touchDispatcher.
        val event = ev ?: return super.dispatchTouchEvent(ev)
        // A mostly horizontal drag past the touch slop keeps parents from intercepting the gesture.
        if (interceptEnabled && !selectionMode) {
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    touchDownX = event.x
                    touchDownY = event.y
                    intercepting = false
                }
                MotionEvent.ACTION_MOVE -> {
                    if (!intercepting) {
                        val dx = abs(event.x - touchDownX)
                        val dy = abs(event.y - touchDownY)
                        // The drag counts only when horizontal travel exceeds both the slop and
                        // the vertical travel. With a slop of 8, dx 12 and dy 5 intercepts, while
                        // dx 12 and dy 15 does not.
                        if (dx > touchSlop && dx > dy) {
                            intercepting = true
                            requestDisallowInterceptTouchEvent(true)
                        }
                    }
                }
                // The disallow request is undone only when this gesture made it, so a request made
                // by a child is not cleared here.
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    if (intercepting) {
                        requestDisallowInterceptTouchEvent(false)
                    }
                    intercepting = false
                }
            }
        }
        return touchDispatcher.dispatchTouchEvent(event) { dispatchEvent ->
            super.dispatchTouchEvent(dispatchEvent)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val params = layoutParams
        // A layout height of exactly 0 replaces the parent's height spec with one built here; any
        // other height passes the incoming spec through unchanged.
        val newHeightMeasureSpec = if (params?.height == 0) {
            MeasureSpec.makeMeasureSpec(
                MeasureSpec.UNSPECIFIED,
                MeasureSpec.EXACTLY
            )
        } else {
            heightMeasureSpec
        }
        super.onMeasure(widthMeasureSpec, newHeightMeasureSpec)
    }

    override fun requestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
        // The flag is mirrored before forwarding, so touchDispatcher sees requests made by this
        // container and by any child.
        touchDispatcher.moveStarted = disallowIntercept
        super.requestDisallowInterceptTouchEvent(disallowIntercept)
    }

    override fun startActionModeForChild(
        originalView: View,
        callback: ActionMode.Callback
    ): ActionMode? {
        // The two-argument form fixes the type to TYPE_PRIMARY. In both overloads, a null result
        // from the wrapper falls back to the original callback.
        return super.startActionModeForChild(
            originalView,
            actionModeCallbackWrapper?.invoke(callback) ?: callback,
            ActionMode.TYPE_PRIMARY
        )
    }

    override fun startActionModeForChild(
        originalView: View,
        callback: ActionMode.Callback,
        type: Int
    ): ActionMode? {
        return super.startActionModeForChild(
            originalView,
            actionModeCallbackWrapper?.invoke(callback) ?: callback,
            type
        )
    }
}
