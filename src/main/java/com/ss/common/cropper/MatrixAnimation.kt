package com.ss.common.cropper

import android.graphics.Matrix
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Animation
import android.view.animation.Transformation
import android.widget.ImageView

/**
 * Moves the image from one matrix to another, updating the overlay's image points on each frame.
 */
class MatrixAnimation(
    private val imageView: ImageView,
    private val overlayView: CropOverlayView
) : Animation(), Animation.AnimationListener {
    interface AnimationListener {
        fun onAnimationUpdate(ratio: Float?)
        fun onAnimationEnd()
    }

    val listeners = ArrayList<AnimationListener>()
    private val startPoints = FloatArray(8)
    private val endPoints = FloatArray(8)
    private val startValues = FloatArray(9)
    private val endValues = FloatArray(9)
    private val animPoints = FloatArray(8)
    private val animValues = FloatArray(9)
    private val animMatrix = Matrix()

    init {
        duration = 300
        fillAfter = true
        interpolator = AccelerateDecelerateInterpolator()
        setAnimationListener(this)
    }

    fun setStartState(matrix: Matrix, points: FloatArray) {
        reset()
        matrix.getValues(startValues)
        System.arraycopy(points, 0, startPoints, 0, 8)
    }

    fun setEndState(matrix: Matrix, points: FloatArray) {
        matrix.getValues(endValues)
        System.arraycopy(points, 0, endPoints, 0, 8)
    }

    override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
        for (i in animPoints.indices) {
            animPoints[i] = startPoints[i] + (endPoints[i] - startPoints[i]) * interpolatedTime
        }
        for (i in animValues.indices) {
            animValues[i] = startValues[i] + (endValues[i] - startValues[i]) * interpolatedTime
        }
        animMatrix.setValues(animValues)
        imageView.imageMatrix = animMatrix
        overlayView.setCropPoints(animPoints, overlayView.width, overlayView.height)
        overlayView.invalidate()
        listeners.forEach { it.onAnimationUpdate(interpolatedTime) }
    }

    override fun onAnimationStart(animation: Animation?) {}

    override fun onAnimationEnd(animation: Animation?) {
        imageView.clearAnimation()
        listeners.forEach { it.onAnimationEnd() }
    }

    override fun onAnimationRepeat(animation: Animation?) {}
}
