package guide

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.view.MotionEvent
import android.view.View

/**
 * The mask of a guide: dims the whole screen in the params' mask colour and leaves the current
 * step's highlight clear. A tap on a clickable highlight goes through to the page; any other tap
 * moves to the next step, or dismisses the guide after the last one when it is cancelable.
 */
class GuideView(context: Context) : View(context) {

    interface Listener {
        fun onDismiss()
        fun onPageChanged(index: Int)
    }

    private var params: GuideController.GuideParams? = null
    private var listener: Listener? = null
    private var drawer: GuideDrawer? = null
    private var page = 0
    private val maskPaint = Paint()
    private val holePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OUT)
    }

    /** Alpha of the mask colour, 0..255. */
    var maskAlpha = 255

    /** Alpha of the holes' clearing, 0..255. */
    var animAlpha = 255

    /** Set when the mask changed and its holes are to be measured again. */
    var needsRedraw = true

    private var hole: Rect? = null

    fun setGuideParams(params: GuideController.GuideParams) {
        this.params = params
        maskAlpha = Color.alpha(params.maskColor)
        needsRedraw = true
    }

    fun setGuideListener(listener: Listener) {
        this.listener = listener
    }

    fun setGuideDrawer(drawer: GuideDrawer?) {
        this.drawer = drawer
        needsRedraw = true
    }

    private fun currentHole(): Rect? {
        val p = params ?: return null
        val info = p.highlights.getOrNull(page)?.takeIf { it.enabled } ?: return null
        val rect = info.anchorView?.let { anchor ->
            val loc = IntArray(2)
            anchor.getLocationOnScreen(loc)
            val own = IntArray(2)
            getLocationOnScreen(own)
            val left = loc[0] - own[0]
            val top = loc[1] - own[1]
            Rect(left, top, left + anchor.width, top + anchor.height)
        } ?: Rect(info.anchorRect)
        rect.offset(info.marginX, info.marginY)
        rect.inset(-p.highlightPadding, -p.highlightPadding)
        return rect
    }

    override fun onDraw(canvas: Canvas) {
        val p = params ?: return
        if (needsRedraw) {
            hole = currentHole()
            needsRedraw = false
        }
        val layer = canvas.saveLayer(0f, 0f, width.toFloat(), height.toFloat(), null)
        maskPaint.color = p.maskColor
        maskPaint.alpha = maskAlpha
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), maskPaint)
        hole?.let {
            holePaint.alpha = animAlpha
            val d = drawer
            if (d != null) {
                d.draw(canvas, it, holePaint)
            } else {
                val r = p.cornerRadius.toFloat()
                canvas.drawRoundRect(RectF(it), r, r, holePaint)
            }
        }
        canvas.restoreToCount(layer)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val p = params ?: return false
        val info = p.highlights.getOrNull(page)
        val h = hole ?: currentHole()
        if (info != null && info.clickable && h != null && h.contains(event.x.toInt(), event.y.toInt())) {
            return false
        }
        if (event.action == MotionEvent.ACTION_UP) {
            if (page + 1 < p.highlights.size) {
                page++
                needsRedraw = true
                invalidate()
                listener?.onPageChanged(page)
            } else if (p.cancelable) {
                listener?.onDismiss()
            }
        }
        return true
    }
}
