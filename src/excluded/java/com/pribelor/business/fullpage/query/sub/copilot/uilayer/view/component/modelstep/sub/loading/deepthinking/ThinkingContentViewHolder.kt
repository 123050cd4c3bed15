/*
 * Inflates a two-slot view for deep-thinking text and renders each bound text as Markdown,
 * alternating between content1 and content2. Animator updates go to AlphaUpdateListener, which
 * cross-fades the slots. Root layout changes go to WidthChangeListener, which rebinds lastText
 * whenever the width changes. updateText binds directly only before the first bind; after that it
 * just stores the text and sets hasPendingText.
 */
package com.pribelor.business.fullpage.query.sub.copilot.uilayer.view.component.modelstep.sub.loading.deepthinking

import android.animation.ValueAnimator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import app.animation.AnimationCurves
import app.binding2.DeepThinkingBinding
import com.bytedance.android.ehi.ui.view.utils.TextStyle
import com.renvenia.android.h.intelligence.R
import com.ss.android.common.utility.extension.colorFromRes
import logging.Logger

internal class ThinkingContentViewHolder(
    val parent: ViewGroup,
    val lifecycleOwner: LifecycleOwner,
    val subTag: String,
) {
    val binding = DeepThinkingBinding.inflate(
        LayoutInflater.from(parent.context), parent, false
    ).apply {
        // Both slots get the same grey color, size 14f and P1 regular style, so switching slots
        // does not change how the text looks.
        for (itemView in listOf(content1, content2)) {
            itemView.textColor = colorFromRes(R.color.ui_standard_color_grey_text5)
            itemView.textSize = 14f
            itemView.gTextView.setTextStyle(TextStyle.P1_regular)
            itemView.gTextView.setTextColor(colorFromRes(R.color.ui_standard_color_grey_text5))
        }
    }

    val animDuration = 500L
    val animator = ValueAnimator().apply {
        duration = animDuration
        interpolator = AnimationCurves.easeIn()
    }

    /**
     * This is true when the next bind targets content1. It starts true, so the first bind fills
     * content1, the second content2, and the third content1 again.
     */
    var useSecondSlot = true

    init {
        animator.addUpdateListener(AlphaUpdateListener(this))
        binding.root.addOnLayoutChangeListener(WidthChangeListener(this))
    }

    var lastText: String? = null
    var hasPendingText = false
    var hasBound = false
    var lastWidth = 0
    fun bindContent(text: String) {
        hasBound = true
        Logger.instance.d("R1ThinkingViewHolder_$subTag", "bindContent#text:$text, rememberText:$lastText")
        // firstSlot keeps the value from before the flip and is passed to DoBindCallback along
        // with the target render.
        val firstSlot = useSecondSlot
        val renderFrom: LatexComposeRender
        val renderTo: LatexComposeRender
        if (firstSlot) {
            useSecondSlot = false
            renderTo = binding.content1
            renderFrom = binding.content2
        } else {
            useSecondSlot = true
            renderTo = binding.content2
            renderFrom = binding.content1
        }
        // A zero width means the root has not been laid out yet. The bind is posted so it uses the
        // width available when it runs.
        if (binding.root.width == 0) {
            binding.root.post(PendingBindRunnable(renderTo, this, text, firstSlot))
        } else {
            renderTo.texWidth = binding.root.width
            renderTo.bindContent(text, LatexComposeRender.ContentType.MARKDOWN, lifecycleOwner, DoBindCallback(this, firstSlot, renderTo))
        }
    }

    fun updateText(text: String) {
        if (text == lastText) return
        lastText = text
        // After the first bind, new text is only remembered here and not bound. A width change
        // later rebinds lastText.
        if (hasBound) {
            hasPendingText = true
        } else {
            bindContent(text)
        }
    }

    val root: View
        get() = binding.root

    object Constants
}
