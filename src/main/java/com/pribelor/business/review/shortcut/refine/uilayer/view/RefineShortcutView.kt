/*
 * Runs the refine shortcut panel. On construction it fades in and scales up the panel. On
 * StartChatEvent it hides the keyboard, plays the reverse animation and sends CloseAction partway
 * through. Keyboard tracking is shared with BottomInsetsCallback through viewFlag: BackEvent turns
 * it on and RetryEvent turns it off. render compares each state with the previous one, so the send
 * button is reconfigured only when the input switches between blank and filled. The text field is
 * rewritten only when its text differs.
 */
package com.pribelor.business.review.shortcut.refine.uilayer.view

import android.animation.ValueAnimator
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import androidx.fragment.app.FragmentManager
import com.bytedance.android.ehi.ui.view.GTextView
import com.bytedance.android.ehi.ui.view.utils.TextStyle
import com.bytedance.common.utility.UIUtils
import com.renvenia.android.h.intelligence.R
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.extension.runOnMain
import com.ss.android.common.utility.ui.KeyBoardUtils
import com.ss.android.common.utility.utils.ScreenUtils
import com.ss.commonbusiness.context.mvi.MVIView
import app.animation.AnimationCurves
import androidx.core.content.ContextCompat
import logging.Logger
import app.dispatch.UiEvent
import app.dispatch.ViewAction
import ui.chat.ChatAction
import ui.chat.ChatEvent
import chat.ChatInputEmptyState
import chat.ChatInputFilledState
import ui.chat.UIState
import ui.click.setOnClickBlock
import databinding.ReviewRefineShortcutBinding

class RefineShortcutView(
    private val binding: ReviewRefineShortcutBinding,
    reduce: (ViewAction) -> Unit,
    fragmentManager: () -> FragmentManager
) : MVIView<UIState>(fragmentManager, reduce) {

    private val context = binding.root.context
    /**
     * Runs linearly from 0 to 1 over 500ms. The easing is applied inside the listener, so one
     * value can drive the scale and the alpha over different sub-ranges.
     */
    private val showAnimator = ValueAnimator().apply {
        duration = 500
        interpolator = AnimationCurves.linear()
    }
    /**
     * One easing curve is shared by the show and hide listeners.
     */
    private val interpolator = AnimationCurves.easeOutStrong()
    private val hideAnimator = ValueAnimator().apply {
        duration = 500
        interpolator = AnimationCurves.linear()
    }
    /**
     * BottomInsetsCallback reads this on every inset frame. It is replaced as a whole, never
     * changed in place.
     */
    var viewFlag = ViewFlag()

    init {
        binding.addInfoInput.addTextChangedListener(ShortcutTextWatcher(this))
        binding.root.let {
            // This is the starting bottom padding. Inset animation frames overwrite it with 8dp
            // plus the inset until tracking is stopped.
            val padding = ScreenUtils.getNavigationBarHeight(context)
            it.setPadding(it.paddingLeft, it.paddingTop, it.paddingRight, padding)
            // Tapping the root area outside the content sends DismissAction.
            it.setOnClickBlock { reduce(ChatAction.DismissAction) }
            ViewCompat.setWindowInsetsAnimationCallback(it, BottomInsetsCallback(this, it))
        }
        binding.addInfoInput.requestFocus()
        binding.addInfoNavigationBar.let {
            it.layoutIcon(
                view = GTextView(context).apply {
                    setTextStyle(TextStyle.H6_semi_bold)
                    setTextColor(context.getColor(R.color.ui_standard_color_grey_text1))
                    gravity = Gravity.CENTER_VERTICAL
                    text = context.getString(R.string.review_refine_panel_title)
                },
                lp = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                    marginStart = UIUtils.dpToPx(BaseApplication.appContext, 16).toInt()
                }
            )
            it.setRightIcon(
                drawable = ContextCompat.getDrawable(context, R.drawable.ui_standard_round_close_grey_fill),
                click = { reduce(ChatAction.DismissAction) }
            )
        }
        // Cancelling first makes sure neither animator is running before the show animation
        // starts.
        showAnimator.cancel()
        hideAnimator.cancel()
        showAnimator.apply {
            // For the show range this is 0.1 - 0 = 0.1.
            val progress = showProgressRange.let { it.second - it.first }
            addUpdateListener(object : ValueAnimator.AnimatorUpdateListener {
                override fun onAnimationUpdate(animation: ValueAnimator) {
                    (animation.animatedValue as? Float)?.let { animatedValue ->
                        animatedValue.coerceIn(0f, 1f).also {
                            val alpha = this@RefineShortcutView.interpolator.getInterpolation(it)
                            // The root becomes fully opaque by the time the value reaches 0.1,
                            // about the first 50ms. For example, a value of 0.05 gives 0.5 before
                            // easing.
                            val containerAlpha = ((animatedValue - showProgressRange.first) / progress).coerceIn(0f, 1f)
                                .let {
                                    this@RefineShortcutView.interpolator.getInterpolation(it)
                                }
                            // Maps the eased value from 0..1 to a scale of 0.5..1. For example, an
                            // eased value of 0.4 gives 0.7.
                            val scale = 0.5f * alpha + 0.5f
                            binding.contentContainer.apply {
                                // The pivot sits at the bottom centre, so the content grows upward
                                // from its bottom edge.
                                pivotY = height.toFloat()
                                pivotX = width.toFloat() / 2
                                scaleX = scale
                                scaleY = scale
                            }
                            binding.root.alpha = containerAlpha
                        }
                    }
                }
            })
            setFloatValues(0f, 1f)
            start()
        }
    }

    override val rootView: View get() = binding.root

    /**
     * Events that are not ChatEvent are only logged.
     */
    override fun handleEffect(uiEvent: UiEvent) {
        Logger.d("RefineShortcutView", "#uiEvent# $uiEvent")
        (uiEvent as? ChatEvent)?.let {
            when (it) {
                ChatEvent.StartChatEvent -> {
                    // Both animators are stopped before the hide animation starts, so a running
                    // show animation cannot keep writing scale and alpha.
                    showAnimator.cancel()
                    hideAnimator.cancel()
                    KeyBoardUtils.hideKeyBoard(context)
                    hideAnimator.apply {
                        // For the hide range this is 0.5 - 0 = 0.5.
                        val progress = hideProgressRange.let { it.second - it.first }
                        // A new flag is captured for each StartChatEvent, so CloseAction is sent
                        // once per hide run.
                        var sendClosePageFlag = false
                        // Listeners from earlier runs are removed, so repeated events do not stack
                        // listeners or send CloseAction again.
                        removeAllUpdateListeners()
                        addUpdateListener {
                            (it.animatedValue as? Float)?.let { animatedValue ->
                                // Ask to close the page once the hide animation is halfway through
                                if (animatedValue >= 0.5f && sendClosePageFlag.not()) {
                                    reduce(ChatAction.CloseAction)
                                    sendClosePageFlag = true
                                }
                                animatedValue.coerceIn(0f, 1f).also {
                                    val alpha = this@RefineShortcutView.interpolator.getInterpolation(it)
                                    // The root fades out over the first half of the run. For
                                    // example, a value of 0.25 gives a raw 0.5 before easing.
                                    val containerAlpha = ((animatedValue - hideProgressRange.first) / progress).coerceIn(0f, 1f)
                                        .let {
                                            this@RefineShortcutView.interpolator.getInterpolation(it)
                                        }
                                    // Shrinks the content from 1 to 0.5 as the eased value goes
                                    // from 0 to 1.
                                    val scale = -0.5f * alpha + 1f
                                    binding.contentContainer.apply {
                                        pivotY = height.toFloat()
                                        pivotX = width.toFloat() / 2
                                        scaleX = scale
                                        scaleY = scale
                                    }
                                    // Alpha is inverted, so the root is fully transparent from a
                                    // value of 0.5 (250ms) onward.
                                    binding.root.alpha = 1f - containerAlpha
                                }
                            }
                        }
                        setFloatValues(0f, 1f)
                        start()
                    }
                }

                ChatEvent.RefreshEvent -> {
                    binding.root.let {
                        // Puts back the same navigation-bar padding that is set in init.
                        val padding = ScreenUtils.getNavigationBarHeight(context)
                        it.setPadding(it.paddingLeft, it.paddingTop, it.paddingRight, padding)
                    }
                }
                // Keyboard tracking is turned back on for BottomInsetsCallback.
                ChatEvent.BackEvent -> viewFlag = viewFlag.copy(stopListenKeyBoard = false)
                // Keyboard tracking is turned off, so inset frames leave the padding alone.
                ChatEvent.RetryEvent -> viewFlag = ViewFlag(stopListenKeyBoard = true)
                else -> {
                    //do nothing
                }
            }
        }
    }

    /**
     * Before the first render this is null, so lastInputState is null. It then never equals
     * inputState, which means the first render always configures the send button.
     */
    private var lastUiState: UIState? = null

    override fun render(uiState: UIState) {
        val lastInputState = lastUiState?.let {
            if (it.input.isBlank()) ChatInputEmptyState
            else ChatInputFilledState
        }
        val inputState = if (uiState.input.isBlank()) ChatInputEmptyState
        else ChatInputFilledState
        // The button is rebound only on a change between blank and filled input, not on every
        // keystroke.
        if (lastInputState != inputState) {
            if (inputState == ChatInputEmptyState) {
                binding.addInfoSendBtn.apply {
                    // With blank input the button is dimmed and its click listener is removed.
                    alpha = 0.2f
                    setOnClickListener(null)
                }
            } else if (inputState == ChatInputFilledState) {
                binding.addInfoSendBtn.apply {
                    alpha = 1f
                    // With filled input the button becomes fully opaque and tapping it sends
                    // ResetAction.
                    setOnClickBlock { reduce(ChatAction.ResetAction) }
                }
            }
        }
        // setText fires the TextWatcher added in init and resets the caret. Skipping it when the
        // text already matches avoids both.
        if (binding.addInfoInput.text.toString() != uiState.input) {
            binding.addInfoInput.setText(uiState.input)
            // After the text is replaced, the caret moves to the end of the new input.
            runOnMain({
                binding.addInfoInput.setSelection(uiState.input.length)
            }, null)
        }
        lastUiState = uiState
    }

    data class ViewFlag(val stopListenKeyBoard: Boolean = false)

    companion object {
        /**
         * The fractions of the animator value over which the root alpha changes: 0 to 0.1 when
         * showing, 0 to 0.5 when hiding.
         */
        val showProgressRange = Pair(0f, 0.1f)
        val hideProgressRange = Pair(0f, 0.5f)
    }
}
