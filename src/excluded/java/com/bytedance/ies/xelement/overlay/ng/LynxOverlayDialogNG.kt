/*
 * Hosts an overlay view in a full-window dialog and decides where each touch goes. When
 * mOverlayHolder is set, dispatchTouchEvent first tracks the gesture on the holder's overlay view,
 * sends overlaymoved and overlaytouch events and decides whether the gesture is a drag. It then
 * offers the event to this dialog's overlay, then to the overlays of the other dialogs in
 * OverlayManagerNG, and finally forwards it through the first listed dialog, shifted by
 * getTopOffset. Each coordinate shift is undone before returning, so the same MotionEvent can be
 * offered to several targets in turn.
 */
package com.bytedance.ies.xelement.overlay.ng

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.MotionEvent
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.renvenia.android.h.intelligence.R
import com.zenlafen.tasm.behavior.z0_2
import com.zenlafen.tasm.utils.b_2
import kotlin.math.abs

/**
 * Overlay组件的展现容器
 * 继承于Dialog，持有Overlay组件的实例
 */
class LynxOverlayDialogNG(context: Context, overlay: LynxOverlayViewNG) :
    Dialog(context, R.style.OverlayThemeNG) {
    val mOverlay: LynxOverlayViewNG = overlay
    /**
     * When this is non-empty on the dialog at index 0 of OverlayManagerNG.overlays, unclaimed
     * touches go to the DialogFragment found under this tag. A null or empty tag sends them to the
     * result of b_2.a instead.
     */
    var mFragmentTag: String? = null
    /**
     * Drag tracking and the overlaymoved and overlaytouch events run only while this is set; its
     * overlayView keeps the gesture state between calls.
     */
    var mOverlayHolder: LynxOverlayViewNG.OverlayTouchDelegate? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Matches the parent in both directions, so the dialog receives touches over the whole
        // area and dispatchTouchEvent can route them.
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    /**
     * 将事件分发给Overlay
     *
     * @param event 需要分发的事件
     * @return 是否被Overlay消费
     */
    fun dispatchToOverlay(event: MotionEvent): Boolean {
        var isConsumed = false
        // Events outside the overlay's bounds stay unshifted and are reported as not consumed.
        if (mOverlay.isPointInside(event.x, event.y)) {
            val left = mOverlay.left.toFloat()
            val top = mOverlay.top.toFloat()
            // Converts to overlay-local coordinates: with left 20 and top 50, a touch at (120,
            // 300) becomes (100, 250).
            event.offsetLocation(-left, -top)
            val eventHandler: z0_2? = mOverlay.eventDispatcher
            if (eventHandler != null) {
                isConsumed = eventHandler.j(event, mOverlay)
            }
            // Restores the original coordinates, so callers can offer the same event to other
            // targets.
            event.offsetLocation(left, top)
        }
        return isConsumed
    }

    override fun dismiss() {
        val activityState: Int = getActivityState(context)
        // Dismisses only for state 0 or 1, a live Activity or a non-Activity context; a finishing
        // (-1) or destroyed (-2) Activity skips the dismissal.
        if (activityState >= 0) {
            super.dismiss()
        }
    }

    /**
     * Read once from the system dimension status_bar_height, then cached; it is 0 when that
     * resource id is not found.
     */
    private val statusBarHeight: Int by lazy {
        val context: Context = mOverlay.lynxContext
        val resourceId: Int = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) context.getResources().getDimensionPixelSize(resourceId) else 0
    }

    fun getTopOffset (): Int {
        // The result is zero or negative and is subtracted from y. With a 72 px status bar, a
        // dialog touch at y 100 reaches the forwarded target at y 172.
        return if (mOverlay.fullScreen && mOverlay.statusBarTranslucent) 0 else -statusBarHeight
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        val overlayHolder = mOverlayHolder
        var shouldOverlayConsumeTouchEvent = false
        if (overlayHolder != null) {
            // 跟踪拖动手势，并按需向前端发送overlaymoved / overlaytouch事件
            val overlayView = overlayHolder.overlayView
            overlayView.velocityTracker?.addMovement(event)
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    // touchState records the phase: 0 for down, 1 for move, 2 for up. Other
                    // actions leave it unchanged.
                    overlayView.touchState = 0
                    if (overlayView.overlayMovedEnabled) {
                        overlayView.scrollingChild = null
                        overlayView.touchInScrollContainer =
                            overlayView.isInScrollContainer(overlayView.hitTest(event.x, event.y))
                        // Setting isDragging to null leaves the drag undecided until the first
                        // move; downX and lastY anchor the displacement tests.
                        overlayView.isDragging = null
                        overlayView.downX = event.x
                        overlayView.lastY = event.y
                    }
                }
                MotionEvent.ACTION_UP -> {
                    overlayView.touchState = 2
                }
                MotionEvent.ACTION_MOVE -> {
                    overlayView.touchState = 1
                    // The drag is decided only once per gesture, on the first move that changes x
                    // or y.
                    if (overlayView.overlayMovedEnabled && overlayView.isDragging == null &&
                        (abs(event.y - overlayView.lastY) > 0f || abs(event.x - overlayView.downX) > 0f)
                    ) {
                        // With a scrolling child recorded, only a downward move (y grows) outside
                        // a scroll container is a drag. Otherwise a move outside a scroll
                        // container drags when it is more vertical than horizontal: dy 30, dx 10
                        // drags, but dy 10, dx 30 does not.
                        overlayView.isDragging = if (overlayView.scrollingChild != null) {
                            !overlayView.touchInScrollContainer && event.y - overlayView.lastY > 0f
                        } else {
                            !overlayView.touchInScrollContainer &&
                                abs(event.y - overlayView.lastY) > abs(event.x - overlayView.downX)
                        }
                        overlayView.lastY = event.y
                    }
                }
            }
            // Units of 1000 give velocities in pixels per second.
            overlayView.velocityTracker?.computeCurrentVelocity(1000)
            // The != false test also sends the event while the drag is still undecided, for
            // example on the down event.
            if (overlayView.overlayMovedEnabled && overlayView.isDragging != false) {
                overlayView.sendOverlayEvent(
                    "overlaymoved",
                    overlayView.toEventCoordinate(event.x),
                    overlayView.toEventCoordinate(event.y),
                    overlayView.velocityTracker?.xVelocity ?: 0f,
                    overlayView.velocityTracker?.yVelocity ?: 0f
                )
            }
            if (overlayView.overlayTouchEnabled) {
                // Sends raw screen coordinates, while overlaymoved sends the event's own
                // coordinates.
                overlayView.sendOverlayEvent(
                    "overlaytouch",
                    overlayView.toEventCoordinate(event.rawX),
                    overlayView.toEventCoordinate(event.rawY),
                    overlayView.velocityTracker?.xVelocity ?: 0f,
                    overlayView.velocityTracker?.yVelocity ?: 0f
                )
            }
            // An undecided gesture counts as no drag.
            shouldOverlayConsumeTouchEvent = overlayView.isDragging ?: false
        }
        // During a drag the overlay still gets the event, but false is returned and nothing else
        // receives it.
        if (shouldOverlayConsumeTouchEvent) {
            dispatchToOverlay(event)
            return false
        } else if (dispatchToOverlay(event)) {
            return super.dispatchTouchEvent(event)
        }

        // The first other dialog whose overlay consumes the event also runs its default Dialog
        // dispatch, skipping that dialog's own routing; later dialogs are not tried.
        for (pair in OverlayManagerNG.overlays) {
            if (this != pair.dialog && pair.dialog.dispatchToOverlay(event)) {
                return pair.dialog.superDispatchTouchEvent(event)
            }
        }

        // No overlay claimed the event, so it is forwarded through the dialog at index 0, moved
        // down by the status bar height unless getTopOffset is 0.
        if (OverlayManagerNG.overlays.isNotEmpty()) {
            val topOverlay = OverlayManagerNG.overlays[0]
            val overlayActivity = b_2.a(topOverlay.dialog.mOverlay.lynxContext)

            val isFragment = topOverlay.dialog.mFragmentTag?.isNotEmpty() ?: false
            if (isFragment) {
                val fragmentActivity = overlayActivity as? FragmentActivity
                val fragmentManager = fragmentActivity?.supportFragmentManager
                val fragment = fragmentManager?.findFragmentByTag(topOverlay.dialog.mFragmentTag)

                val lynxFragment = fragment as? DialogFragment
                val topOffset = topOverlay.dialog.getTopOffset().toFloat()
                event.offsetLocation(-0f, -topOffset)
                // A missing activity, fragment or fragment dialog yields false.
                val res: Boolean = lynxFragment?.dialog?.dispatchTouchEvent(event) ?: false
                event.offsetLocation(0f, topOffset)
                return res
            } else {
                if (overlayActivity != null) {
                    val topOffset = topOverlay.dialog.getTopOffset().toFloat()
                    event.offsetLocation(-0f, -topOffset)
                    val res = overlayActivity.dispatchTouchEvent(event)
                    event.offsetLocation(0f, topOffset)
                    return res
                }
            }
        }
        return false
    }

    /**
     * 跳过Overlay处理，直接走Dialog默认的事件分发
     */
    fun superDispatchTouchEvent(event: MotionEvent): Boolean {
        // Other dialogs call this so that an event their overlay claimed does not pass through
        // their dispatchTouchEvent override again.
        return super.dispatchTouchEvent(event)
    }

    companion object {
        @JvmStatic
        fun getActivityState(context: Context): Int {
            if (context is Activity) {
                return if (context.isFinishing) {
                    -1
                } else if (context.isDestroyed) {
                    -2
                } else 0
            }
            return 1
        }
    }
}
