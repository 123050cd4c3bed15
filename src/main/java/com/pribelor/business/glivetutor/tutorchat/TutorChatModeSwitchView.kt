/*
 * Shows a Study/Chat switch whose highlight background is moved under the selected label by
 * re-pointing its constraints. updateMode is the one place that writes mode and restyles both
 * labels, and it notifies no one. Taps go through selectMode, which ignores the current mode and
 * calls the listener only after the view has been updated.
 */
package com.pribelor.business.glivetutor.tutorchat

import app.viewbinding.ModeSwitchBinding
import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.transition.ChangeBounds
import androidx.transition.Transition
import androidx.transition.TransitionManager
import com.renvenia.android.h.intelligence.R

/**
 * Study / Chat 模式切换视图。
 */
internal class TutorChatModeSwitchView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs, 0) {

    private val binding = ModeSwitchBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Starts as STUDY, and init applies it without animation, so the highlight sits under Study
     * until updateMode is called.
     */
    private var mode: TutorChatPageMode = TutorChatPageMode.STUDY

    private var onModeSelectedListener: ((TutorChatPageMode) -> Unit)? = null

    init {
        // Below Android P the view uses a software layer. Clipping is turned off so children may
        // draw outside their bounds.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        }
        clipChildren = false
        clipToPadding = false

        binding.tvStudy.setOnClickListener { selectMode(TutorChatPageMode.STUDY) }
        binding.tvChat.setOnClickListener { selectMode(TutorChatPageMode.CHAT) }

        updateMode(mode, false)
    }

    fun updateMode(newMode: TutorChatPageMode, animate: Boolean) {
        mode = newMode

        val selectedColor = ContextCompat.getColor(context, R.color.ui_standard_color_grey_text1)
        val unselectedColor = ContextCompat.getColor(context, R.color.ui_standard_color_grey_text3)
        // getFont can return null, in which case each label keeps its current typeface.
        val typeface = ResourcesCompat.getFont(context, R.font.ehi_ui_roboto_medium)

        binding.tvStudy.apply {
            isSelected = mode == TutorChatPageMode.STUDY
            setTextColor(if (isSelected) selectedColor else unselectedColor)
            typeface?.let { this.typeface = it }
        }

        binding.tvChat.apply {
            isSelected = mode == TutorChatPageMode.CHAT
            setTextColor(if (isSelected) selectedColor else unselectedColor)
            typeface?.let { this.typeface = it }
        }

        val targetTextView = if (mode == TutorChatPageMode.STUDY) binding.tvStudy else binding.tvChat
        // The transition only runs for animated calls on a view that has been laid out, so the
        // first placement snaps into position. It must begin before applyTo so that ChangeBounds
        // captures the old highlight bounds.
        if (animate && isLaidOut) {
            val transition: Transition = ChangeBounds().apply {
                duration = 240L
            }
            TransitionManager.beginDelayedTransition(binding.modeSwitchContainer, transition)
        }

        // Both horizontal ends of selectedBackground are cleared and reattached to the target
        // label's start and end, so the highlight spans that label.
        ConstraintSet().apply {
            clone(binding.modeSwitchContainer)
            clear(R.id.selectedBackground, ConstraintSet.START)
            clear(R.id.selectedBackground, ConstraintSet.END)
            connect(
                R.id.selectedBackground,
                ConstraintSet.START,
                targetTextView.id,
                ConstraintSet.START,
            )
            connect(
                R.id.selectedBackground,
                ConstraintSet.END,
                targetTextView.id,
                ConstraintSet.END,
            )
            applyTo(binding.modeSwitchContainer)
        }
    }

    fun setOnModeSelectedListener(listener: (TutorChatPageMode) -> Unit) {
        onModeSelectedListener = listener
    }

    private fun selectMode(newMode: TutorChatPageMode) {
        // Tapping the label that is already selected does nothing, so the listener is never called
        // twice in a row for the same mode.
        if (mode == newMode) {
            return
        }
        updateMode(newMode, true)
        onModeSelectedListener?.invoke(newMode)
    }

    companion object {
        private const val DEFAULT_MODE_INDEX = 0
    }
}
