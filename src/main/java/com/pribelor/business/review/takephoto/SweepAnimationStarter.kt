/*
 * A Runnable posted by showExample 1416 ms after the example starts, 200 ms after the hand
 * animation. It builds a full-size sweep Lottie view, inserts it into scrollParent above the
 * camera wrapper and the example image, and plays it. Nothing happens if binding is null.
 */
package com.pribelor.business.review.takephoto

import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.lottie.RenderMode
import com.ss.android.common.utility.extension.show
import com.ss.android.ui_standard.animate.SafeLottieView

internal class SweepAnimationStarter(private val fragment: ReviewTakePhotoFragment) :
    Runnable {
    override fun run() {
        fragment.binding?.run {
            val sweepInformationNoStartUpView = SafeLottieView(root.context).apply {
                layoutParams = ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.MATCH_PARENT,
                    ConstraintLayout.LayoutParams.MATCH_PARENT
                ).apply {
                    startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                    endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                    topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                    bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                }
                scaleType = ImageView.ScaleType.CENTER_CROP
                setAnimation("example_guide/sweep_up_no_star_lottie.json")
            }
            scrollParent.addView(
                sweepInformationNoStartUpView,
                scrollParent.indexOfChild(cameraRoundWrapper) + 2,
                ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.MATCH_CONSTRAINT,
                    ConstraintLayout.LayoutParams.MATCH_CONSTRAINT
                ).apply {
                    startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                    topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                    endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                    bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                }
            )
            // Rendering is configured and playback started only after the view has been added to
            // scrollParent.
            sweepInformationNoStartUpView.renderMode = RenderMode.HARDWARE
            sweepInformationNoStartUpView.show()
            sweepInformationNoStartUpView.playAnimation()
        }
    }
}
