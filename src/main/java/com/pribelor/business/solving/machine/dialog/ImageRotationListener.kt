/*
 * Updates the image matrix on each animation frame. It centres the drawable in the view, then
 * rotates it about the view centre by the animator's value. For a 200x200 view and a 100x100
 * drawable, it shifts by (50, 50) and rotates around (100, 100).
 */
package com.pribelor.business.solving.machine.dialog

import android.animation.ValueAnimator
import android.graphics.Matrix
import android.widget.ImageView

class ImageRotationListener(private val matrix: Matrix, private val view: ImageView) :
    ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        matrix.reset()

        matrix.postTranslate( // 重新平移的量
            (view.width - view.drawable.intrinsicWidth) / 2F,
            (view.height - view.drawable.intrinsicHeight) / 2F
        )
        // Any value that is not a Float rotates by 0 degrees.
        val degrees = animation.animatedValue as? Float
        matrix.postRotate(
            degrees ?: 0F,  // 旋转的角度
            view.width / 2F,  // 旋转的中心点X轴坐标
            view.height / 2F
        )


        view.imageMatrix = matrix
    }
}
