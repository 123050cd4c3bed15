package com.ss.common.ehivideo.layer.toolbar

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

/**
 * The toolbar's seek bar: play progress and buffered progress in percent (0 to 100) over one
 * track. Dragging reports the new progress to its listener.
 */
class SSSeekBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : View(context, attrs) {
    interface OnSSSeekBarChangeListener {
        fun onProgressChanged(seekBar: SSSeekBar, progress: Float, fromUser: Boolean)
        fun onStartTrackingTouch(seekBar: SSSeekBar)
        fun onStopTrackingTouch(seekBar: SSSeekBar)
    }

    private var listener: OnSSSeekBarChangeListener? = null
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    var progress: Float = 0f
        private set

    var secondaryProgress: Float = 0f
        set(value) {
            field = value.coerceIn(0f, 100f)
            invalidate()
        }

    fun setOnSSSeekBarChangeListener(listener: OnSSSeekBarChangeListener?) {
        this.listener = listener
    }

    fun setProgress(progress: Float) {
        setProgress(progress, false)
    }

    private fun setProgress(progress: Float, fromUser: Boolean) {
        this.progress = progress.coerceIn(0f, 100f)
        invalidate()
        listener?.onProgressChanged(this, this.progress, fromUser)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isEnabled || width == 0) return false
        val percent = event.x * 100f / width
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                parent?.requestDisallowInterceptTouchEvent(true)
                listener?.onStartTrackingTouch(this)
                setProgress(percent, true)
            }
            MotionEvent.ACTION_MOVE -> setProgress(percent, true)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                setProgress(percent, true)
                listener?.onStopTrackingTouch(this)
            }
        }
        return true
    }

    override fun onDraw(canvas: Canvas) {
        val y = height / 2f
        paint.strokeWidth = height / 4f
        paint.color = 0x66FFFFFF
        canvas.drawLine(0f, y, width.toFloat(), y, paint)
        paint.color = 0xAAFFFFFF.toInt()
        canvas.drawLine(0f, y, width * secondaryProgress / 100f, y, paint)
        paint.color = 0xFF1F6FEB.toInt()
        canvas.drawLine(0f, y, width * progress / 100f, y, paint)
    }
}
