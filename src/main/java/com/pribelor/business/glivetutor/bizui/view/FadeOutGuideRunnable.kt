/*
 * When run, fades the guide view's top-left loading Lottie to alpha 0 over 300 ms, and
 * LoadingIconAnimatorListener then hides it.
 */
package com.pribelor.business.glivetutor.bizui.view

class FadeOutGuideRunnable(private val guideView: ElsaZoTutorGuideView) : Runnable {
    override fun run() {
        guideView.binding.loadingLeftTopIconLottie.animate().alpha(0f).setDuration(300)
            .setListener(LoadingIconAnimatorListener(guideView)).start()
    }
}
