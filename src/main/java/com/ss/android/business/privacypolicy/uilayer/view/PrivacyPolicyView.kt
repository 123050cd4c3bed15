/*
 * Builds and animates the privacy policy screen. init assembles region-dependent HTML text with
 * clickable, coloured links, posts a scroll check for the bottom masks, and wires the agree
 * button, insets, Lottie image interceptor and the animator frame listener. render compares each
 * ButtonEvent with the last one. A first Unspecified plays the entrance animation from zero. A
 * StatusChange after null or Unspecified snaps to the final frame and sets the button.
 * setEnterAnimRelatedUI drives both the ValueAnimator and the Lottie background, and
 * applyAnimationFrame maps an integer millisecond progress onto element alphas and scales.
 */
package com.ss.android.business.privacypolicy.uilayer.view

import android.animation.ValueAnimator
import android.content.Context
import android.os.Build
import android.text.style.ForegroundColorSpan
import android.text.style.TypefaceSpan
import android.view.View
import androidx.core.view.ViewCompat
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import app.animation.AnimationCurves
import app.ui.action.ButtonEvent
import com.bytedance.android.ehi.ui.view.button.GButton
import com.bytedance.android.ehi.ui.view.widget.ClickSpanTouchHandler
import com.bytedance.common.utility.UIUtils
import com.renvenia.android.h.intelligence.R
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.extension.getColor
import com.ss.android.common.utility.utils.ViewContextUtils
import com.ss.android.infrastructure.region.Region
import com.ss.android.infrastructure.region.RegionResolver
import com.ss.android.ui_standard.textview.HtmlLinkText
import com.ss.android.ui_standard.textview.TouchEventLinkMovementMethod
import com.ss.commonbusiness.context.mvi.MVIView
import databinding.FlutterPrivacyPolicyLayoutBinding
import androidx.core.view.animation.PathInterpolatorCompat as CubicBezier
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import logging.Logger
import ranges.clamp
import app.dispatch.UiEvent
import app.dispatch.ViewAction
import ui.click.setOnClickBlock

class PrivacyPolicyView(
    val binding: FlutterPrivacyPolicyLayoutBinding,
    reduce: (ViewAction) -> Unit,
    fragmentManager: () -> FragmentManager
) : MVIView<ButtonEvent>(fragmentManager, reduce) {
    /**
     * Taken from the root view and used for string lookups.
     */
    private val context: Context = binding.root.context

    companion object {
        private const val TAG = "PrivacyPolicyView"

        // animation config
        const val ALL_ANIM_DURATION = 1416
        const val ENTER_ANIM_DURATION = 333
        const val ENTER_SLOGAN_ANIM_DELAY = 0
        const val ENTER_SLOGAN_ANIM_DURATION = 250
        const val ENTER_UI_ANIM_DELAY = 1033
        const val ENTER_UI_ANIM_DURATION = 383
    }

    /**
     * Linear, so the animated value tracks elapsed time; easing is applied per element by the two
     * curves below inside applyAnimationFrame.
     */
    private val animator = ValueAnimator().apply {
        interpolator = AnimationCurves.linear()
    }
    private val slideInterpolator = CubicBezier.create(0.48f, 0.04f, 0.52f, 0.96f)
    private val fadeInterpolator = CubicBezier.create(0.26f, 0f, 0.6f, 0.2f)
    /**
     * Last rendered state; null means nothing has been rendered yet, which selects the
     * first-render branch in render.
     */
    private var uiState: ButtonEvent? = null
    /**
     * Coroutine that starts Lottie playback; cancelled whenever the entrance is restarted or
     * snapped.
     */
    private var enterJob: Job? = null

    init {
        binding.privacyPolicyContent.apply {
            val str = with(StringBuilder()) {
                val currentRegion = RegionResolver.getCurrentRegion()
                // The US gets a separate string with no formatted number. Every other region
                // formats a region-chosen number into the shared string, for example 14 for TH and
                // 13 by default.
                val textRes = when {
                    currentRegion == Region.US -> {
                        this@PrivacyPolicyView.context.getString(
                            R.string.flutter_privacy_dialog_desc_american
                        )
                    }
                    else -> {
                        val minAge = when {
                            currentRegion.isIN() -> 13
                            currentRegion == Region.RU -> 20
                            currentRegion == Region.TH -> 14
                            else -> 13
                        }
                        String.format(this@PrivacyPolicyView.context.getString(R.string.flutter_privacy_dialog_desc), minAge)
                    }
                }
                append(textRes)
                // HTML line breaks separate the region text from the disclaimer.
                append("<br/><br/>")
                append(this@PrivacyPolicyView.context.getString(R.string.privace_alert_disclaimer_android))
            }.toString()
            val htmlText = HtmlLinkText(this@PrivacyPolicyView.context, str)
            // Each entry carries start and end offsets plus a third value handed to
            // SetupContentClickListener; click handling, colour and, where possible, a typeface
            // are spanned over that range.
            for (info in htmlText.urlSpans) {
                val touchLinkHandler =
                    ClickSpanTouchHandler(SetupContentClickListener(this@PrivacyPolicyView, info.third))
                htmlText.spannable.setSpan(touchLinkHandler, info.first, info.second, 0)
                htmlText.spannable.setSpan(
                    ForegroundColorSpan(getColor(R.color.ui_standard_color_grey_text1)),
                    info.first,
                    info.second,
                    0
                )
                // The TypefaceSpan(Typeface) constructor exists only from API 28, so older devices
                // keep the default typeface on links.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    htmlText.typeface?.let {
                        htmlText.spannable.setSpan(
                            TypefaceSpan(it),
                            info.first,
                            info.second,
                            0
                        )
                    }
                }
            }
            text = htmlText.stripLinks()

            linksClickable = true
            // Clickable links plus a custom movement method let the click-handler spans receive
            // touches inside the text view.
            movementMethod = TouchEventLinkMovementMethod

            // Posted so it runs after layout, when the view height and text layout can be
            // measured.
            post(ScrollCheckRunnable(this, owner = this@PrivacyPolicyView))
        }
        binding.agreeBtn.setOnClickBlock(
            AgreeClickBlock(this@PrivacyPolicyView)
        )
        ViewCompat.setOnApplyWindowInsetsListener(binding.root, ApplyInsetsListener(this@PrivacyPolicyView))

        // set image interceptor
        binding.lottieBg.setLottieImageInterceptor(PrivacyPolicyAnimationResources(), false)

        // Registered once here, so every animator tick calls applyAnimationFrame.
        animator.addUpdateListener(AnimationUpdateListener(this@PrivacyPolicyView))
    }

    override val rootView: View
        get() = binding.root

    fun onAction(action: ViewAction) = reduce(action)

    override fun handleEffect(uiEvent: UiEvent) {}

    override fun render(state: ButtonEvent) {
        Logger.i(TAG, "#handleUIState# old: $uiState, new: $state")
        // Only three transitions change the UI. null to Unspecified plays the entrance. null or
        // Unspecified to StatusChange snaps to the end and sets the button. StatusChange to
        // StatusChange updates only the button. Every other pair, such as StatusChange back to
        // Unspecified, just records the state.
        when (val lastState = uiState) {
            null -> {
                when (state) {
                    ButtonEvent.Unspecified -> {
                        setEnterAnimRelatedUI(0, withAnim = true)
                        uiState = state
                    }
                    is ButtonEvent.StatusChange -> {
                        // Jumps straight to the final frame with no animation, so the content and
                        // button are fully visible before the button state is applied.
                        setEnterAnimRelatedUI(ALL_ANIM_DURATION, withAnim = false)
                        setUI(state)
                        uiState = state
                    }
                    else -> {
                        uiState = state
                    }
                }
            }
            ButtonEvent.Unspecified -> {
                when (state) {
                    ButtonEvent.Unspecified -> {
                        uiState = state
                    }
                    is ButtonEvent.StatusChange -> {
                        setEnterAnimRelatedUI(ALL_ANIM_DURATION, withAnim = false)
                        setUI(state)
                        uiState = state
                    }
                    else -> {
                        uiState = state
                    }
                }
            }
            is ButtonEvent.StatusChange -> {
                when (state) {
                    ButtonEvent.Unspecified -> {
                        uiState = state
                    }
                    is ButtonEvent.StatusChange -> {
                        setUI(state)
                        uiState = state
                    }
                    else -> {
                        uiState = state
                    }
                }
            }
            else -> {
                uiState = state
            }
        }
    }

    /**
     * Disabled shows a custom button state built from 40 dp and 8 dp converted to pixels. Enabled
     * shows the agree text, and any other status leaves the button unchanged.
     */
    private fun setUI(buttonEvent: ButtonEvent.StatusChange) {
        when (buttonEvent.buttonStatus) {
            ButtonEvent.StatusChange.ButtonStatus.Disabled -> {
                binding.agreeBtn.setState(
                    GButton.ButtonState.Custom(
                        UIUtils.dip2Px(BaseApplication.getAppContext(), 40f).toInt(),
                        SetUiStaticBlock,
                        SetUiBlock(this),
                        UIUtils.dip2Px(BaseApplication.getAppContext(), 8f).toInt()
                    )
                )
            }
            ButtonEvent.StatusChange.ButtonStatus.Enabled -> {
                with(binding.agreeBtn) {
                    setState(
                        GButton.ButtonState.Text(this@PrivacyPolicyView.context.getString(R.string.flutter_privacy_dialog_agree))
                    )
                }
            }
            else -> Unit
        }
    }

    /**
     * Stops the animator, the Lottie job and the Lottie animation first, so a running entrance
     * cannot overwrite the frame applied next. Lottie progress is the fraction of the total, for
     * example 1416 / 1416 = 1.0.
     */
    fun setEnterAnimRelatedUI(progress: Int, withAnim: Boolean) {
        animator.cancel()
        enterJob?.cancel()
        binding.lottieBg.cancelAnimation()
        // 停止动画之后生效一次
        applyAnimationFrame(progress)
        binding.lottieBg.progress = progress.toFloat() / ALL_ANIM_DURATION
        if (withAnim) {
            // Playback starts only if a lifecycle owner is found for the root; otherwise enterJob
            // stays null and only the ValueAnimator runs.
            enterJob = ViewContextUtils.findLifecycleOwnerOfView(binding.root)?.lifecycleScope?.launch {
                binding.lottieBg.playAnimation()
            }
            // Counts 0 to 1416 over 1416 ms, so each frame's value equals the elapsed
            // milliseconds.
            animator.setIntValues(0, ALL_ANIM_DURATION)
            animator.duration = ALL_ANIM_DURATION.toLong()
            animator.start()
            animator.addListener(
                PrivacyPolicyAnimatorListener(this@PrivacyPolicyView)
            )
        }
    }

    fun applyAnimationFrame(progress: Int) {
        // Example at 700 ms: enterFrame is clamp(700, 0, 333) / 333 = 1. Both curves end at 1, so
        // the icon's alpha and scale reach 0. The slogan clamps to 250 and its alpha reaches 0.
        // The UI frame clamps 700 − 1033 to 0, so the content is still invisible; at 1416 it
        // reaches 383 / 383 = 1.
        val enterFrame = progress.clamp(0, ENTER_ANIM_DURATION).toFloat() / ENTER_ANIM_DURATION
        val enterScale = 1 - fadeInterpolator.getInterpolation(enterFrame)
        val enterMove = (1 - slideInterpolator.getInterpolation(enterFrame)).clamp(0.0f, 1.0f)
        with(binding) {
            // 0-333
            splashIcon.alpha = enterMove
            splashIcon.scaleX = enterScale
            splashIcon.scaleY = enterScale

            // 0-250
            val enterSloganScale = progress.clamp(ENTER_SLOGAN_ANIM_DELAY, ENTER_SLOGAN_ANIM_DURATION)
            splashSlogan.alpha =
                (1 - enterSloganScale.toFloat() / ENTER_SLOGAN_ANIM_DURATION).clamp(0.0f, 1.0f)

            // 1033-1416
            val enterUiFrame =
                (progress - ENTER_UI_ANIM_DELAY).clamp(0, ENTER_UI_ANIM_DURATION)
            val enterUi =
                (enterUiFrame.toFloat() / ENTER_UI_ANIM_DURATION).clamp(0.0f, 1.0f)
            privacyPolicyContent.alpha = enterUi
            privacyPolicyIcon.alpha = enterUi
            viewBottomMask.alpha = enterUi
            agreeBtnContainer.alpha = enterUi
        }
    }
}
