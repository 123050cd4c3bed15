/*
 * Builds the bottom bar of a live tutoring screen: an action bar (keyboard, camera, voice,
 * pause/start buttons and a horizontal shortcut list), a voice record panel, a text input view, a
 * subtitle line and a tips line. The host sets the public callback properties and then drives the
 * view through methods such as changeVoiceRecordVisible, changeSubtitleVisible, showCommands,
 * hideCommands, renderPlaybackControlButton and updateSubtitle. Two flags decide whether the
 * subtitle may be shown: pauseShowing and inShortcutHideAnimation. currentAnimator holds the
 * running voice record transition, so a new transition or detaching the view cancels it first. The
 * tips dot ticker is posted to a main-looper handler and stopped through stopDotAnimation.
 */
package com.pribelor.business.glivetutor.bizui.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import callback.TriFunction
import ui.click.setOnClickBlock
import com.bytedance.common.utility.UIUtils
import com.renvenia.android.h.intelligence.R
import com.pribelor.business.glivetutor.basecore.state.LiveTutorBizState
import com.pribelor.business.glivetutor.bizui.manager.KeyboardManager
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.extension.*
import com.ss.android.common.utility.utils.VibratorUtils
import com.ss.android.ui_standard.animate.CubicBezierInterpolator
import com.ss.android.ui_standard.*
import app.viewbinding.ElsaZoTutorActionBarBinding
import app.viewbinding.PplLayoutElsaZoTutorBottomViewBinding
import decoration.SpacingItemDecoration
import logging.AppLogger
import elsazo.shortcut.ShortcutAdapter
import elsazo.shortcut.ShortcutItemData
import bizstate.BizState
import com.pribelor.business.ppl.question.loadstep.AnimationEndListener

/**
 * Inflates its layout into itself at construction, and wires every button and child callback in
 * init, so the host only has to assign the callback properties.
 */
class ElsaZoTutorBottomView(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs, 0) {

    var onStateChanged: TriFunction<Boolean, Boolean, Boolean, Unit>? = null
    var onTipsVisibilityChanged: ((Boolean) -> Unit)? = null
    var onCommandsVisibilityChanged: ((Boolean) -> Unit)? = null
    var bizStateProvider: (() -> BizState)? = null
    var onPauseShowingChanged: ((Boolean) -> Unit)? = null
    /**
     * True while the pause icon is shown, as set by renderPlaybackControlButton. The setter fires
     * onPauseShowingChanged only on a real change, so setting the same value twice notifies once.
     * While it is true, changeSubtitleVisible keeps the subtitle invisible.
     */
    var pauseShowing = false
        set(value) {
            if (field == value) return
            field = value
            onPauseShowingChanged?.invoke(value)
        }
    /**
     * Set only when hideCommands starts while the shortcut list is visible. It is cleared when
     * that fade's callback runs or when showCommands finishes. While it is set,
     * changeSubtitleVisible will not show the subtitle.
     */
    private var inShortcutHideAnimation = false
    /**
     * The last voice record transition that was started. Cancelling it sets that set's canceled
     * flag, so its onAnimationEnd does not reset views that a newer transition now owns.
     */
    private var currentAnimator: AnimatorSet? = null

    /**
     * attachToParent is true, so the inflated children are added straight into this
     * ConstraintLayout.
     */
    @JvmField
    internal val binding = PplLayoutElsaZoTutorBottomViewBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    val actionBarBinding: ElsaZoTutorActionBarBinding
        get() = binding.normalActionBarContainer

    val voiceRecordView: ElsaZoTutorVoiceRecordView
        get() = binding.voiceRecordContainer

    /**
     * Two fixed shortcut entries with ids 0 and 1, and their labels are resolved once at
     * construction. showCommands submits this same list each time it runs.
     */
    val commands = ArrayList<ShortcutItemData>().apply {
        add(
            ShortcutItemData(
                0,
                R.drawable.ic_float_commoan_again,
                getStringRes(R.string.g_live_tutor_say_that_again)
            )
        )
        add(
            ShortcutItemData(
                1,
                R.drawable.ic_float_commoan_explain,
                getStringRes(R.string.g_live_tutor_explain_in_detail)
            )
        )
    }

    private val commandAdapter = ShortcutAdapter(BottomActionListener(this))
    /**
     * The main-looper handler that the dot ticker runs on, and stopDotAnimation removes the ticker
     * from it.
     */
    @JvmField
    internal val handler = Handler(Looper.getMainLooper())

    @JvmField
    internal val thinkingTips = getStringRes(R.string.g_live_tutor_thinking_tips)
    @JvmField
    internal val dot = getStringRes(R.string.g_live_tutor_dot)
    /**
     * Passed to handler.removeCallbacks, so it is a Runnable, and stopDotAnimation cancels it
     * through that handler.
     */
    private val _dotAnimation = LoadingDotsTicker(this)

    var onVoiceRecordStart: (() -> Unit)? = null
    var onVoiceRecordCancel: (() -> Unit)? = null
    var onVoiceRecordSend: (() -> Unit)? = null
    var onCameraButtonClick: (() -> Unit)? = null
    var onSubtitleClick: (() -> Unit)? = null
    var onInputButtonClick: (() -> Unit)? = null
    var onInputVisibilityChanged: ((Boolean) -> Unit)? = null

    var onSend: ((String) -> Unit)? = null

    /**
     * VISIBLE_AS_IS leaves the icon and pauseShowing as they are and only makes the button
     * visible.
     */
    enum class PlaybackControlButtonState {
        VISIBLE_AS_IS, VISIBLE_START, VISIBLE_PAUSE
    }

    /**
     * Until a host replaces it, this lambda reports false.
     */
    var autoRetryConnectState:()->Boolean={
        false
    }

    init {
        // Shows the input view each time, but asks for the keyboard and sets keyboardRequested
        // only when the IME is not already visible. onInputVisibilityChanged(true) is reported
        // later, through onKeyboardShown.
        actionBarBinding.inputButton.setOnClickBlock {
            VibratorUtils.vibrateIfPermitted()
            binding.inputView.apply {
                AppLogger.log("click keyboard button")
                show()
                if (!keyboardManager.isImeVisible) {
                    changeEditStatus(true)
                    KeyboardManager.showKeyboard(keyboardManager)
                    keyboardRequested = true
                }
            }
            onInputButtonClick?.invoke()
        }

        actionBarBinding.cameraButton.setOnClickBlock {
            VibratorUtils.vibrateIfPermitted()
            onCameraButtonClick?.invoke()
        }

        binding.inputView.apply {
            onTextSubmit = { text ->
                onSend?.invoke(text)
            }
            // When the keyboard goes away, the input view hides itself before the host is told, so
            // the host sees the input as already closed.
            onKeyboardHidden = {
                hide()
                onInputVisibilityChanged?.invoke(false)
            }
            onKeyboardShown = {
                onInputVisibilityChanged?.invoke(true)
            }
        }
        binding.subtitleTv.setOnClickBlock {
            onSubtitleClick?.invoke()
        }

        // While the button is held, the pressed style is applied, and the normal style is applied
        // again on release. Clicks go to BottomViewClickListener.
        actionBarBinding.voiceButtonContainer.customWhenPressed(BottomViewClickListener(this@ElsaZoTutorBottomView), {
            actionBarBinding.voiceButtonContainer.applyStyle(R.style.ElsaZoTutorVoiceButtonContainerPressed)
        }, {
            actionBarBinding.voiceButtonContainer.applyStyle(R.style.ElsaZoTutorVoiceButtonContainerNormal)
        })

        voiceRecordView.apply {
            onCancelClick = {
                onVoiceRecordCancel?.invoke()
            }
            onSendClick = {
                onVoiceRecordSend?.invoke()
            }
        }

        val pauseButtonClickListener = PauseButtonClickListener(
            this@ElsaZoTutorBottomView,
            actionBarBinding.pauseOrStartButton
        )
        // While pressed, the icon is synced to pauseShowing, but only in the Speaking or Pause biz
        // states. If there is no provider, state is null, neither check matches, and the icon is
        // left unchanged.
        actionBarBinding.pauseOrStartButton.bounceWhenPressed(pauseButtonClickListener, {
            bizStateProvider?.invoke().let { state ->
                if (state is LiveTutorBizState.Speaking || state is LiveTutorBizState.Pause) {
                    actionBarBinding.pauseOrStartButton.setImageResource(
                        if (pauseShowing) {
                            R.drawable.ic_g_live_tutor_pause
                        } else {
                            R.drawable.ic_g_live_tutor_start
                        }
                    )
                }
            }
        }, null)

        // A horizontal, non-reversed list that uses commandAdapter, with a spacing decoration
        // around its items.
        actionBarBinding.shortcutList.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            adapter = commandAdapter
            addItemDecoration(
                SpacingItemDecoration(
                    context,
                    RecyclerView.HORIZONTAL,
                    20f,
                    8f,
                    8f,
                    20f,
                    0
                )
            )
        }
    }

    // Slides the action bar out and the voice record panel in (visible = true), or back.
    fun changeVoiceRecordVisible(visible: Boolean, keepShortcutList: Boolean) {
        // The distance in pixels that the action bar and the record buttons slide, for example 159
        // px for 53 dp on a 3x density screen.
        val offset = UIUtils.dp2px(BaseApplication.getApp(), 53f)
        val actionBarRoot = actionBarBinding.root
        // The previous transition and any view animations are cancelled first, so two transitions
        // never write the same properties at once.
        currentAnimator?.cancel()
        voiceRecordView.cancelAnimations()
        // Both views are made visible so that one can fade in while the other fades out, and
        // onAnimationEnd hides whichever one is leaving.
        voiceRecordView.show()
        actionBarRoot.animate().cancel()
        actionBarRoot.show()
        // The start values are set before the animation starts, so the first frame does not jump
        // from wherever an earlier cancelled run stopped.
        if (visible) {
            setActionBarTransition(0f, 1f)
            voiceRecordView.apply {
                show()
                setTransitionState(offset, 0f, 0f)
            }
        } else {
            setActionBarTransition(offset, 0f)
            voiceRecordView.apply {
                show()
                setTransitionState(0f, 1f, 1f)
            }
        }
        // With an offset of 159, showing moves the bar from 0 to 159 px and fades it from 1 to 0.
        // Hiding runs the same path in reverse.
        val translationValues = if (visible) floatArrayOf(0f, offset) else floatArrayOf(offset, 0f)
        val translationAnimator = ObjectAnimator.ofFloat(actionBarRoot, View.TRANSLATION_Y, *translationValues)
        val alphaValues = if (visible) floatArrayOf(1f, 0f) else floatArrayOf(0f, 1f)
        val alphaAnimator = ObjectAnimator.ofFloat(actionBarRoot, View.ALPHA, *alphaValues)
        val recordView = voiceRecordView
        val recordAnimators = listOf(
            ElsaZoTutorVoiceRecordView.createTranslationYAnimator(recordView.binding.voiceRecordCancelButton, visible, offset),
            ElsaZoTutorVoiceRecordView.createTranslationYAnimator(recordView.binding.voiceRecordSendButton, visible, offset),
            ElsaZoTutorVoiceRecordView.createAlphaAnimator(recordView.binding.voiceRecordCancelButton, visible),
            ElsaZoTutorVoiceRecordView.createAlphaAnimator(recordView.binding.voiceRecordSendButton, visible),
            ElsaZoTutorVoiceRecordView.createAlphaAnimator(recordView.binding.voiceRecordWaveLottieView, visible)
        )
        // Every part runs together over 300 ms on one curve, so the bar and the record panel stay
        // in step.
        val animatorSet = AnimatorSet().apply {
            setDuration(300L)
            interpolator = CubicBezierInterpolator(0.32f, 0.94f, 0.6f, 1.0f)
            playTogether(translationAnimator, alphaAnimator, *recordAnimators.toTypedArray())
            addListener(object : AnimatorListenerAdapter() {
                private var canceled = false

                // The wave animation is started or stopped at the beginning of the run. When going
                // back to the action bar, the shortcut list is hidden unless keepShortcutList is
                // true.
                override fun onAnimationStart(animation: Animator) {
                    voiceRecordView.playOrStopWaveAnimation(visible)
                    if (!visible && !keepShortcutList) {
                        actionBarBinding.shortcutList.hide()
                    }
                }

                // After a full run, both views are reset to translation 0 and alpha 1, and only
                // then is the leaving one hidden. This way the next run starts from neutral
                // values.
                override fun onAnimationEnd(animation: Animator) {
                    if (canceled) return
                    setActionBarTransition(0f, 1f)
                    voiceRecordView.apply {
                        setTransitionState(0f, 1f, 1f)
                        if (visible) {
                            show()
                        } else {
                            hide()
                        }
                    }
                    if (visible) {
                        actionBarRoot.hide()
                    } else {
                        actionBarRoot.show()
                    }
                }

                override fun onAnimationCancel(animation: Animator) {
                    canceled = true
                }
            })
            start()
        }
        currentAnimator = animatorSet
    }

    /**
     * The subtitle is shown only if show is true, the pause icon is not showing, the shortcut list
     * is not fading out and the record panel is not visible. In any other case it becomes
     * invisible.
     */
    fun changeSubtitleVisible(show: Boolean) {
        AppLogger.log("bottom view changeSubtitleVisible: $show, isPauseShowing: $pauseShowing, inShortcutHideAnimation: $inShortcutHideAnimation, voiceRecordIsVisible: ${voiceRecordView.isViewVisible()}")
        if (show && !pauseShowing && !inShortcutHideAnimation && !voiceRecordView.isViewVisible()) {
            binding.subtitleTv
                .show()
        } else {
            binding.subtitleTv
                .invisible()
        }
    }

    fun changeVoiceRecordTipsVisible(show: Boolean) {
        AppLogger.log("bottom view changeVoiceRecordTipsVisible: $show")
        if (show) {
            actionBarBinding.recorderTips.root.show()
        } else {
            actionBarBinding.recorderTips.root.hide()
        }
    }

    /**
     * The fade runs even when the list is already hidden, but the blocking flag is raised only if
     * the list was visible. The listener's block reports false to the host and clears the flag.
     */
    fun hideCommands() {
        actionBarBinding.shortcutList.let {
            if (it.isViewVisible()) {
                inShortcutHideAnimation = true
            }
            ObjectAnimator.ofFloat(it, View.ALPHA, 1f, 0f).apply {
                interpolator = LinearInterpolator()
                setDuration(300L)
                addListener(VisibilityAnimatorListener(it) {
                    onCommandsVisibilityChanged?.invoke(false)
                    inShortcutHideAnimation = false
                })
                start()
            }
        }
    }

    /**
     * The list is made visible at alpha 0 before the animators start, so it does not flash at full
     * size.
     */
    fun showCommands() {
        commandAdapter.submitList(commands)
        val view: View = actionBarBinding.shortcutList
        view.visibility = View.VISIBLE
        view.alpha = 0f
        val scaleXAnimator = ObjectAnimator.ofFloat(view, View.SCALE_X, 0.1f, 1f).apply {
            interpolator = CubicBezierInterpolator(0f, 0f, 0.58f, 1f)
        }
        val scaleYAnimator = ObjectAnimator.ofFloat(view, View.SCALE_Y, 0.1f, 1f).apply {
            interpolator = CubicBezierInterpolator(0f, 0f, 0.58f, 1f)
        }
        // The pivot is the bottom-left corner, so the list grows from 10% scale out of that
        // corner. If the view has not been laid out yet, its height is 0 and it grows from the
        // top-left corner instead.
        view.pivotX = 0f
        view.pivotY = view.height.toFloat()
        val alphaAnimator = ObjectAnimator.ofFloat(view, View.ALPHA, 0f, 1f).apply {
            interpolator = LinearInterpolator()
        }
        AnimatorSet().apply {
            playTogether(scaleXAnimator, scaleYAnimator, alphaAnimator)
            setDuration(300L)
            addListener(AnimationEndListener {
                // Reaching the end also clears inShortcutHideAnimation, which releases the
                // subtitle block.
                onCommandsVisibilityChanged?.invoke(true)
                inShortcutHideAnimation = false
            })
            start()
        }
    }

    @JvmField
    internal var dotIndex = 0

    fun hideTips() {
        AppLogger.log("bottom view hideTips")
        stopDotAnimation()
        binding.bottomTips.invisible()
    }

    /**
     * VISIBLE_START also closes the shortcut list, while VISIBLE_PAUSE leaves it as it is. In all
     * three cases the button is made visible at the end.
     */
    fun renderPlaybackControlButton(state: PlaybackControlButtonState) {
        AppLogger.log("bottom view renderPlaybackControlButton: $state")
        when (state) {
            PlaybackControlButtonState.VISIBLE_AS_IS -> {

            }
            PlaybackControlButtonState.VISIBLE_START -> {
                actionBarBinding.pauseOrStartButton.setImageResource(R.drawable.ic_g_live_tutor_start)
                pauseShowing = false
                hideCommands()
            }
            PlaybackControlButtonState.VISIBLE_PAUSE -> {
                pauseShowing = true
                actionBarBinding.pauseOrStartButton.setImageResource(R.drawable.ic_g_live_tutor_pause)
            }
        }
        actionBarBinding.pauseOrStartButton.show()
    }

    /**
     * This is used both to set start values before a transition and to reset them to 0 and 1 after
     * it.
     */
    fun setActionBarTransition(translation: Float, alphaValue: Float) {
        actionBarBinding.root.run {
            translationY = translation
            alpha = alphaValue
        }
    }

    /**
     * Resetting dotIndex to 0 makes the next run start again from the first dot.
     */
    fun stopDotAnimation() {
        AppLogger.log("bottom view stopDotAnimation")
        handler.removeCallbacks(_dotAnimation)
        dotIndex = 0
    }

    /**
     * Without needClear, text accumulates. For example, "Hel" followed by "lo" gives "Hello". With
     * needClear, the text is first set to the g_live_tutor_empty_string resource and then s is
     * appended.
     */
    fun updateSubtitle(s: String, needClear: Boolean) {
        AppLogger.log("bottom view update subtitle: $s, needClear: $needClear.")
        if (needClear) {
            binding.subtitleTv.setText(getStringRes(R.string.g_live_tutor_empty_string))
        }
        binding.subtitleTv.append(s)
    }

    /**
     * Running animators are cancelled before detaching, so their end listeners do not show or hide
     * views that are no longer attached.
     */
    override fun onDetachedFromWindow() {
        currentAnimator?.cancel()
        currentAnimator = null
        actionBarBinding.root.animate().cancel()
        super.onDetachedFromWindow()
    }

    companion object {
        const val DEFAULT_STATE = 0x0000
    }


}
