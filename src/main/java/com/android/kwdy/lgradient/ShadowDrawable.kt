/*
 * Draws only the soft shadow around a rounded rectangle. The shape's interior is clipped away, so
 * the paint's white fill never shows. GradientLayerHelper sets the fields before adding this as a
 * layer, and draw rereads them on every call. From Q the shadow is drawn straight onto the canvas.
 * Below Q it is drawn into a temporary bitmap sized to fit the blur and then copied into place.
 */
package com.android.kwdy.lgradient

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.Region
import android.graphics.drawable.Drawable
import android.os.Build

class ShadowDrawable : Drawable() {

    /**
     * 阴影 半径
     */
    var shadowRadius: Float = 0f

    /**
     * 阴影 颜色, 必须, 否则, 阴影出不来, 可用 Color.RED 测试
     */
    var shadowColor: Int = 0

    /**
     * 阴影 偏移?
     */
    var shadowDx: Float = 0f

    /**
     * 阴影 偏移?
     */
    var shadowDy: Float = 0f

    /**
     * 阴影 边框 线宽
     */
    var strokeWidth: Int = 0

    // 绘制阴影
    /**
     * 画笔
     */
    val paint = Paint()

    /**
     * 圆角度数
     */
    var cornerRadii: FloatArray = FloatArray(8) { 0F }

    // 绘制阴影
    /**
     * 绘制区域
     */
    private val bounds = RectF()

    /**
     * 绘制区域
     */
    val localBounds = RectF()

    /**
     * 路径
     */
    val path = Path()

    /**
     * 绘制
     */
    override fun draw(canvas: Canvas) {
        // A zero radius gives no shadow, so nothing is drawn.
        if (this.shadowRadius <= 0) {
            return
        }
        this.bounds.set(getBounds())
        this.paint.setShadowLayer(this.shadowRadius, this.shadowDx, this.shadowDy, this.shadowColor)

        var radii = this.cornerRadii
        // Non-zero radii grow by half the stroke using integer division, so 16 with stroke 4
        // becomes 18. This mirrors the shrink applied to the clip in GradientLayerHelper.draw.
        if (this.strokeWidth > 0) {
            // 创建一个新的 线数据 集合
            val tmpRadii = mutableListOf<Float>()
            for (i in 0 until radii.size) {
                var r = radii[i]
                if (r > 0) {
                    r = r + (this.strokeWidth / 2)
                }
                tmpRadii.add(r)
            }
            radii = tmpRadii.toFloatArray()
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            this.path.reset()
            this.path.addRoundRect(this.bounds, radii, Path.Direction.CW)
            canvas.save() // 保存画布状态
            // Clipping out the shape's own area leaves only the shadow that setShadowLayer casts
            // outside it.
            canvas.clipPath(this.path, Region.Op.DIFFERENCE) // 仅绘制阴影区域
            canvas.drawPath(this.path, this.paint)
            canvas.restore() // 恢复画布状态
        } else {
            this.localBounds.set(
                0F,
                0F,
                this.bounds.right - this.bounds.left,
                this.bounds.bottom - this.bounds.top
            ) // 使用本地坐标

            // 绘制阴影到离屏幕位图
            this.path.reset()
            this.path.addRoundRect(this.localBounds, radii, Path.Direction.CW)
            // Each side gets 1.5 times the radius of margin for the blur. A 100x50 shape with
            // radius 10 needs a 130x80 bitmap. The bitmap is allocated and recycled on every draw.
            val bitmap: Bitmap = Bitmap.createBitmap(
                (this.localBounds.width() + (shadowRadius * 3)).toInt(),
                (this.localBounds.height() + (shadowRadius * 3)).toInt(),
                Bitmap.Config.ARGB_8888
            )
            val bitmapCanvas = Canvas(bitmap)
            // This places the shape 1.5r from the bitmap's corner, minus the shadow offset. With
            // r=10 and dx=4, offsetX is 11.
            val offsetX = (shadowRadius * 1.5f) - this.shadowDx
            val offsetY = (shadowRadius * 1.5f) - this.shadowDy

            bitmapCanvas.translate(offsetX, offsetY) // 离屏位图坐标系
            bitmapCanvas.clipPath(this.path, Region.Op.DIFFERENCE) // 仅绘制阴影区域
            bitmapCanvas.drawPath(this.path, this.paint)

            canvas.save()
            // Drawing the bitmap at the bounds' corner, after shifting back by the offset, puts
            // the shape exactly at bounds.left and bounds.top. Only the shadow spills outside.
            canvas.translate(-offsetX, -offsetY) // 还原坐标系
            canvas.drawBitmap(bitmap, this.bounds.left, this.bounds.top, null)
            bitmap.recycle()
            canvas.restore()
        }
    }

    /**
     * 构造函数
     */
    init {
        // The fill colour is white, but the clip always hides it. What shows is the shadow,
        // coloured by shadowColor.
        this.paint.isAntiAlias = true
        this.paint.isFilterBitmap = true
        this.paint.style = Paint.Style.FILL
        this.paint.color = Color.WHITE
    }

    /**
     * 透明度
     */
    override fun getOpacity(): Int {
        return PixelFormat.TRANSLUCENT
    }

    /**
     * 透明度
     */
    override fun setAlpha(alpha: Int) {
        this.paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        this.paint.colorFilter = colorFilter
    }
}
