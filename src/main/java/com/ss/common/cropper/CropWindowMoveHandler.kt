package com.ss.common.cropper

import android.graphics.PointF
import android.graphics.RectF
import kotlin.math.max
import kotlin.math.min

/**
 * One drag of the crop window: which part is held, and the edge moves it makes. The touch offset
 * keeps the held edge or corner at the same distance from the finger for the whole drag.
 */
class CropWindowMoveHandler(
    val type: Type,
    private val cropWindow: CropWindowHelper,
    touchX: Float,
    touchY: Float
) {
    enum class Type {
        TOP_LEFT, TOP_RIGHT, BOTTOM_LEFT, BOTTOM_RIGHT, LEFT, TOP, RIGHT, BOTTOM, CENTER,
        TOP_LEFT_SYMMETRY, TOP_RIGHT_SYMMETRY, BOTTOM_LEFT_SYMMETRY, BOTTOM_RIGHT_SYMMETRY
    }

    val touchOffset = PointF()
    internal var moveInterceptor: ICropWindowMoveInterceptor? = null
    var bottomMargin = 0
    var symmetric = false
    var viewWidth = 0f
    var viewHeight = 0f

    init {
        val rect = cropWindow.windowRect()
        val held = when (type) {
            Type.TOP_LEFT, Type.TOP_LEFT_SYMMETRY -> PointF(rect.left, rect.top)
            Type.TOP_RIGHT, Type.TOP_RIGHT_SYMMETRY -> PointF(rect.right, rect.top)
            Type.BOTTOM_LEFT, Type.BOTTOM_LEFT_SYMMETRY -> PointF(rect.left, rect.bottom)
            Type.BOTTOM_RIGHT, Type.BOTTOM_RIGHT_SYMMETRY -> PointF(rect.right, rect.bottom)
            Type.LEFT -> PointF(rect.left, touchY)
            Type.TOP -> PointF(touchX, rect.top)
            Type.RIGHT -> PointF(rect.right, touchY)
            Type.BOTTOM -> PointF(touchX, rect.bottom)
            Type.CENTER -> PointF(rect.centerX(), rect.centerY())
        }
        touchOffset.set(held.x - touchX, held.y - touchY)
    }

    /**
     * Moves the left edge to [left], snapped onto the bound within [snapMargin], kept inside the
     * bound and between the minimum and maximum width. With an aspect ratio the width is also
     * held to what the moving vertical edges leave room for.
     */
    fun adjustLeft(rect: RectF, left: Float, bounds: RectF, snapMargin: Float, aspectRatio: Float,
                   topMoves: Boolean, bottomMoves: Boolean) {
        val limit = max(bounds.left, 0f)
        var newLeft = if (left - limit < snapMargin) limit else left
        newLeft = max(newLeft, limit)
        newLeft = min(newLeft, rect.right - cropWindow.minWidth())
        newLeft = max(newLeft, rect.right - cropWindow.maxWidth())
        if (aspectRatio > 0f) {
            newLeft = max(newLeft, rect.right - heightRoom(rect, bounds, topMoves, bottomMoves) * aspectRatio)
        }
        rect.left = newLeft
    }

    fun adjustRight(rect: RectF, right: Float, bounds: RectF, viewWidth: Int, snapMargin: Float,
                    aspectRatio: Float, topMoves: Boolean, bottomMoves: Boolean) {
        val limit = min(bounds.right, viewWidth.toFloat())
        var newRight = if (limit - right < snapMargin) limit else right
        newRight = min(newRight, limit)
        newRight = max(newRight, rect.left + cropWindow.minWidth())
        newRight = min(newRight, rect.left + cropWindow.maxWidth())
        if (aspectRatio > 0f) {
            newRight = min(newRight, rect.left + heightRoom(rect, bounds, topMoves, bottomMoves) * aspectRatio)
        }
        rect.right = newRight
    }

    fun adjustTop(rect: RectF, top: Float, bounds: RectF, snapMargin: Float, aspectRatio: Float,
                  leftMoves: Boolean, rightMoves: Boolean) {
        val limit = max(bounds.top, 0f)
        var newTop = if (top - limit < snapMargin) limit else top
        newTop = max(newTop, limit)
        newTop = min(newTop, rect.bottom - cropWindow.minHeight())
        newTop = max(newTop, rect.bottom - cropWindow.maxHeight())
        if (aspectRatio > 0f) {
            newTop = max(newTop, rect.bottom - widthRoom(rect, bounds, leftMoves, rightMoves) / aspectRatio)
        }
        rect.top = newTop
    }

    /** The bottom limit leaves [bottomMargin] free at the bottom of the view. */
    fun adjustBottom(rect: RectF, bottom: Float, bounds: RectF, viewHeight: Int, snapMargin: Float,
                     aspectRatio: Float, leftMoves: Boolean, rightMoves: Boolean) {
        val limit = min(bounds.bottom, (viewHeight - bottomMargin).toFloat())
        var newBottom = if (limit - bottom < snapMargin) limit else bottom
        newBottom = min(newBottom, limit)
        newBottom = max(newBottom, rect.top + cropWindow.minHeight())
        newBottom = min(newBottom, rect.top + cropWindow.maxHeight())
        if (aspectRatio > 0f) {
            newBottom = min(newBottom, rect.top + widthRoom(rect, bounds, leftMoves, rightMoves) / aspectRatio)
        }
        rect.bottom = newBottom
    }

    private fun heightRoom(rect: RectF, bounds: RectF, topMoves: Boolean, bottomMoves: Boolean): Float = when {
        topMoves && bottomMoves -> bounds.height()
        topMoves -> rect.bottom - bounds.top
        bottomMoves -> bounds.bottom - rect.top
        else -> rect.height()
    }

    private fun widthRoom(rect: RectF, bounds: RectF, leftMoves: Boolean, rightMoves: Boolean): Float = when {
        leftMoves && rightMoves -> bounds.width()
        leftMoves -> rect.right - bounds.left
        rightMoves -> bounds.right - rect.left
        else -> rect.width()
    }
}

/**
 * Reverse crop: the held edges follow the finger and may pass the opposite edge, which turns the
 * window over instead of stopping at the minimum size.
 */
internal open class ReverseCropMoveInterceptor(private val handler: CropWindowMoveHandler) : ICropWindowMoveInterceptor {
    override fun handleMove(x: Float, y: Float, rect: RectF): Boolean {
        val type = handler.type
        if (type == CropWindowMoveHandler.Type.CENTER) return false
        val name = type.name
        if (name.startsWith("TOP")) rect.top = y
        if (name.startsWith("BOTTOM")) rect.bottom = y
        if (name.contains("LEFT")) rect.left = x
        if (name.contains("RIGHT")) rect.right = x
        rect.sort()
        limit(rect)
        return true
    }

    open fun limit(rect: RectF) {}
}

/** Reverse crop that also keeps the window inside the view, above its bottom margin. */
internal class ReverseCropV2MoveInterceptor(private val handler: CropWindowMoveHandler) :
    ReverseCropMoveInterceptor(handler) {
    override fun limit(rect: RectF) {
        rect.intersect(0f, 0f, handler.viewWidth, handler.viewHeight - handler.bottomMargin)
    }
}
