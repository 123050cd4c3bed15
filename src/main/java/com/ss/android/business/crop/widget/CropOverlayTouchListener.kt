/*
 * Forwards touches from the crop layout to the crop overlay view when a press starts inside the
 * crop touch area and not on the retake, rotate or submit buttons. On ACTION_DOWN it refreshes all
 * hit rects, makes that decision and sends a copy of the event translated into the crop view's own
 * coordinates. The translation is kept in offsetX and offsetY. The Ref holders are owned by
 * loadCropImage and outlive single calls, so the decision and offset apply to the following MOVE,
 * UP and CANCEL events.
 */
package com.ss.android.business.crop.widget

import android.graphics.Rect
import android.graphics.RectF
import android.view.MotionEvent
import android.view.View
import kotlin.jvm.internal.Ref.BooleanRef
import kotlin.jvm.internal.Ref.FloatRef

class CropOverlayTouchListener(
    private val layout: CropImageContentLayout,
    private val cropViewRect: Rect,
    private val realRectF: RectF,
    private val retakeRect: Rect,
    private val rotateRect: Rect,
    private val submitRect: Rect,
    private val passToOverlay: BooleanRef,
    private val offsetX: FloatRef,
    private val offsetY: FloatRef
) : View.OnTouchListener {
    override fun onTouch(v: View?, ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                layout.cropImage?.getHitRect(cropViewRect)
                val cropTouchRect = layout.cropImage?.cropTouchRect ?: RectF()
                // Each edge of the crop view's hit rect is shifted by the matching edge of
                // cropTouchRect; for example, hit rect (0,100,1080,1500) with touch rect
                // (-20,-20,20,20) gives (-20,80,1100,1520). With no touch rect, the result equals
                // the hit rect.
                realRectF.set(
                    cropViewRect.left.toFloat() + cropTouchRect.left,
                    cropViewRect.top.toFloat() + cropTouchRect.top,
                    cropViewRect.right.toFloat() + cropTouchRect.right,
                    cropViewRect.bottom.toFloat() + cropTouchRect.bottom
                )
                layout.retakeView?.getHitRect(retakeRect)
                layout.rotateView?.getHitRect(rotateRect)
                layout.submitView?.getHitRect(submitRect)

                // State is reset on every press, so a gesture that starts outside the area
                // forwards nothing.
                passToOverlay.element = false
                offsetX.element = 0f
                offsetY.element = 0f

                val event = if (!realRectF.contains(ev.x, ev.y)
                    || rotateRect.contains(ev.x.toInt(), ev.y.toInt())
                    || retakeRect.contains(ev.x.toInt(), ev.y.toInt())
                    || submitRect.contains(ev.x.toInt(), ev.y.toInt())
                ) {
                    null
                } else {
                    // Clamp into the crop view and make the point relative to its top-left corner
                    val x = when {
                        ev.x < cropViewRect.left -> cropViewRect.left.toFloat()
                        ev.x > cropViewRect.right -> cropViewRect.right.toFloat()
                        else -> ev.x
                    } - cropViewRect.left
                    val y = when {
                        ev.y < cropViewRect.top -> cropViewRect.top.toFloat()
                        ev.y > cropViewRect.bottom -> cropViewRect.bottom.toFloat()
                        else -> ev.y
                    } - cropViewRect.top
                    // The offsets map later raw coordinates into overlay space. For example, with
                    // the crop view's top-left at (0,100), a press at (50,130) goes to the overlay
                    // as (50,30) and stores offsets (0,-100). A later move at (60,200) is then
                    // sent as (60,100).
                    offsetX.element = x - ev.x
                    offsetY.element = y - ev.y
                    MotionEvent.obtain(
                        ev.downTime,
                        ev.eventTime,
                        ev.action,
                        x,
                        y,
                        ev.metaState
                    )
                }

                if (event != null) {
                    passToOverlay.element = true
                    // Stops ancestors from intercepting the rest of the gesture, so the overlay
                    // keeps receiving it.
                    layout.cropImage?.cropOverlayView?.parent?.requestDisallowInterceptTouchEvent(true)
                    layout.cropImage?.cropOverlayView?.onTouchEvent(event)
                    // Each obtained copy is recycled once the overlay has handled it.
                    event.recycle()
                }
            }

            MotionEvent.ACTION_MOVE,
            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL -> {
                // Events are forwarded only when the press that began this gesture was forwarded.
                if (passToOverlay.element) {
                    val event = MotionEvent.obtain(
                        ev.downTime,
                        ev.eventTime,
                        ev.action,
                        ev.x + offsetX.element,
                        ev.y + offsetY.element,
                        ev.metaState
                    )
                    layout.cropImage?.cropOverlayView?.onTouchEvent(event)
                    event.recycle()
                }
            }
        }
        // Returns true for the whole forwarded gesture; false lets the event continue to the
        // layout's own touch handling.
        return passToOverlay.element
    }
}
