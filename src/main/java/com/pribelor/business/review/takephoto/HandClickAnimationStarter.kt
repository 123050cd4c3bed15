/*
 * A Runnable posted by showExample: if the fragment's hand-click view exists, it switches the view
 * to hardware rendering, attaches the finishing listener, then shows and plays it.
 */
package com.pribelor.business.review.takephoto

import com.airbnb.lottie.RenderMode
import com.ss.android.common.utility.extension.show

internal class HandClickAnimationStarter(private val fragment: ReviewTakePhotoFragment) :
    Runnable {
    override fun run() {
        fragment.handClickLottieView?.run {
            renderMode = RenderMode.HARDWARE
            addAnimatorListener(HandClickAnimationListener(this, fragment))
            show()
            playAnimation()
        }
    }
}
