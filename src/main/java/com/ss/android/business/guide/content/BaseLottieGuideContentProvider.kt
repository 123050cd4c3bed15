/*
 * Guide page whose content is a Lottie animation in the newUserGuideBackLottie view; subclasses
 * only supply the file, asset folder, optional image interceptor and optional frame range.
 * prepareContent configures and starts the animation, and attachView caches the view and adds
 * endListener. Each time playback ends, endListener replays the frame range given by
 * getFrameRange. The range therefore keeps repeating until onShowFinish removes the listener,
 * fades the view out over 220 ms and clears the remaining listeners.
 */
package com.ss.android.business.guide.content

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.app.Activity
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.AnimationSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.RenderMode
import com.renvenia.android.h.intelligence.R
import com.ss.android.business.guide.NewUserGuideActivity
import com.ss.android.infrastructure.settings.SettingManagerDelegator
import com.ss.android.ui_standard.animate.BitmapResourceProvider
import com.ss.android.ui_standard.animate.SafeLottieView
import kotlinx.coroutines.delay

/**
 * onPrepareContent / attachView / fadeInContent / onShowFinish 为 final 实现，子类不可覆写
 */
abstract class BaseLottieGuideContentProvider : BaseGuideContentProvider() {

    /**
     * Null until attachView runs.
     */
    private var lottieView: LottieAnimationView? = null
    /**
     * A single instance is kept so onShowFinish can remove exactly the listener that attachView
     * added.
     */
    private val endListener = LottieEndFrameListener()

    final override fun onEnter() {
        // This removes every animator listener, endListener included; attachView adds it again.
        lottieView?.removeAllAnimatorListeners()
        lottieView?.cancelAnimation()
    }

    abstract fun getAnimationFile(): String?

    open fun getAnimationConfig(): BitmapResourceProvider? = null

    abstract fun getImageAssetsFolder(): String?

    open fun getFrameRange(): Pair<Int, Int>? = null

    final override fun prepareContent(rootParent: ConstraintLayout) {
        val animView = rootParent.findViewById<SafeLottieView>(R.id.newUserGuideBackLottie)
        animView.cancelAnimation()
        // With no repeats the animation ends once, which lets endListener take over and loop the
        // frame range.
        animView.repeatCount = 0
        // The hardware renderer is used only when the settings flag is on; otherwise the mode is
        // automatic.
        animView.setRenderMode(if (SettingManagerDelegator.freeTrailSetting().lottieHardwareAcceleration) RenderMode.HARDWARE else RenderMode.AUTOMATIC)
        getAnimationFile()?.let { file ->
            animView.setAnimation(file)
            // The image interceptor is applied only when an animation file is given.
            getAnimationConfig()?.let {
                animView.setLottieImageInterceptor(it, true)
            }
        }
        getImageAssetsFolder()?.let { animView.imageAssetsFolder = it }
        animView.playAnimation()
    }

    final override fun attachView(
        rootParent: ConstraintLayout,
        context: NewUserGuideActivity
    ) {
        lottieView = rootParent.findViewById<LottieAnimationView>(R.id.newUserGuideBackLottie)
        // The !! throws if the layout has no view with this id.
        lottieView!!.addAnimatorListener(endListener)
    }

    final override fun fadeInContent(rootView: ConstraintLayout) {
        refreshButtons(true)
        val animation = AnimationSet(true).apply {
            addAnimation(AlphaAnimation(0f, 1f))
            // A 1 ms fade makes the view appear almost at once, while still going through the
            // animation path.
            setDuration(1)
        }
        rootView.findViewById<View>(R.id.newUserGuideBackLottie)
            ?.startAnimation(animation)
    }

    final override suspend fun onShowFinish(
        view: View,
        activity: Activity,
        stepA: Boolean
    ) {
        // When stepA is true, the method ends here: no fade-out, no onDismissed call, and
        // endListener stays attached.
        if (stepA) return
        lottieView?.removeAnimatorListener(endListener)
        listener?.onDismissed()
        val animation = AnimationSet(true).apply {
            addAnimation(AlphaAnimation(1f, 0f))
            duration = 220L
        }
        view.findViewById<View>(R.id.newUserGuideBackLottie)
            ?.startAnimation(animation)
        // The wait matches the 220 ms fade, so the listeners are cleared only after the view has
        // faded out.
        delay(220L)
        lottieView?.removeAllAnimatorListeners()
        lottieView?.removeAllLottieOnCompositionLoadedListener()
    }

    inner class LottieEndFrameListener : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            super.onAnimationEnd(animation)
            // With no frame range, the animation is not restarted.
            getFrameRange()?.let {
                lottieView?.run {
                    cancelAnimation()
                    setMinFrame(it.first)
                    setMaxFrame(it.second)
                    playAnimation()
                }
            }
        }
    }
}
