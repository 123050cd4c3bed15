/*
 * Draws three soft radial blobs in a unit space. The canvas is scaled so the view spans 0..1 on
 * each axis and rotated about its center by turn, then each gradient is placed at a fixed center
 * and scaled into a 0.47 by 0.44 ellipse. Since the scale follows the view's width and height
 * separately, the blobs stretch with its aspect ratio. Setting turn always invalidates, even for
 * an unchanged value.
 */
package com.ss.android.business.homepagev2.personalagent

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RadialGradient
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View

class HomePersonalAgentGlowView(
    context: Context,
    attrs: AttributeSet?,
) : View(context, attrs) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    /**
     * Masking with 0x00FFFFFF keeps each color's RGB at zero alpha, so every gradient fades out
     * without shifting hue.
     */
    private val gradients =
        intArrayOf(
            0x70FFC1AD,
            0x74D3C3FF,
            0x70A3DFFF,
        ).map { color ->
            RadialGradient(
                0f,
                0f,
                1f,
                color,
                color and 0x00FFFFFF,
                Shader.TileMode.CLAMP,
            )
        }

    var turn = 0f
        set(value) {
            field = value
            invalidate()
        }

    override fun onDraw(canvas: Canvas) {
        val saveCount = canvas.save()
        canvas.scale(width.toFloat(), height.toFloat())
        // A turn of 1 rotates the whole group by 215 degrees around the view's center.
        canvas.rotate(turn * 215f, 0.5f, 0.5f)

        gradients.indices.forEach { index ->
            val blobSave = canvas.save()
            val x: Float
            val y: Float
            when (index) {
                0 -> {
                    x = 0.25f
                    y = 0.20f
                }
                1 -> {
                    x = 0.62f
                    y = 0.85f
                }
                else -> {
                    x = 0.86f
                    y = 0.28f
                }
            }
            canvas.translate(x, y)
            // The gradient has radius 1, so this scale sets each blob's size as a fraction of the
            // view.
            canvas.scale(0.47f, 0.44f)
            paint.shader = gradients[index]
            canvas.drawCircle(0f, 0f, 1f, paint)
            canvas.restoreToCount(blobSave)
        }

        canvas.restoreToCount(saveCount)
    }
}
