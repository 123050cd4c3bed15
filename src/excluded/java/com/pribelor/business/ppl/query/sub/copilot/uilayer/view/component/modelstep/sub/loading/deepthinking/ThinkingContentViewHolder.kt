/*
 * Builds a frame with two LatexComposeRender views, styles them alike, and binds thinking text
 * into them in turn. updateText stores new text and binds it only before the first bind; after
 * that it just sets pendingText. bindContent toggles flipped to choose the render, then binds at
 * once if the frame has a width or posts a BindContentRunnable to bind later. A layout listener
 * rebinds the remembered text on width changes, and a 500 ms eased animator is set up with an
 * update listener.
 */
package com.pribelor.business.ppl.query.sub.copilot.uilayer.view.component.modelstep.sub.loading.deepthinking

import android.animation.ValueAnimator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import app.animation.AnimationCurves
import com.bytedance.android.ehi.ui.view.utils.TextStyle
import com.renvenia.android.h.intelligence.R
import com.ss.android.common.utility.extension.getColor
import app.ui.binding2.LatexPairBinding
import logging.Logger
import views.ViewFinder

open class ThinkingContentViewHolder(
    parent: ViewGroup,
    val lifecycleOwner: LifecycleOwner,
    val subTag: String,
) {
    val container: ViewGroup = parent
    /**
     * Last text given to updateText; width-triggered rebinds use it.
     */
    var rememberText: String? = null
    var pendingText = false
    /**
     * Set by bindContent; afterwards updateText no longer binds directly.
     */
    var bound = false
    val binding: LatexPairBinding
    val durationMillis: Long
    val animator: ValueAnimator
    var flipped: Boolean
    /**
     * Width at the last width-triggered rebind; starting at 0, the first layout with a nonzero
     * width rebinds.
     */
    var lastWidth = 0

    init {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.ppl_thinking_content_unit_layout, parent, false)
        // A missing child throws with its resource name instead of leaving a null render.
        val first = ViewFinder.findChild(R.id.content1, view) as LatexComposeRender?
        if (first == null) {
            val name = view.resources.getResourceName(R.id.content1)
            throw NullPointerException("Missing required view with ID: " + name)
        }
        val second = ViewFinder.findChild(R.id.content2, view) as LatexComposeRender?
        if (second == null) {
            val name = view.resources.getResourceName(R.id.content2)
            throw NullPointerException("Missing required view with ID: " + name)
        }
        binding = LatexPairBinding(view as FrameLayout, first, second)
        durationMillis = 500L
        for (render in listOf(binding.latexFirst, binding.latexSecond)) {
            render.setTextColor(getColor(R.color.ui_standard_color_grey_text5))
            render.setTextSize(14.0f)
            render.gTextView.setTextStyle(TextStyle.P1_regular)
            render.gTextView.setTextColor(getColor(R.color.ui_standard_color_grey_text5))
        }

        animator = ValueAnimator().setDuration(durationMillis)
        animator.interpolator = AnimationCurves.easeIn()
        flipped = true
        animator.addUpdateListener(ChallengeResult(this))
        binding.frameRoot.addOnLayoutChangeListener(ThinkingLayoutChangeListener(this))
    }

    val root: View
        get() = binding.frameRoot

    fun bindContent(text: String) {
        this.bound = true
        Logger.AppLoggerHolder.d("R1ThinkingViewHolder_" + this.subTag, "bindContent#text:" + text + ", rememberText:" + this.rememberText)
        // The two renders take turns: each bind draws into the one not used last time.
        val wasFlipped = this.flipped
        val pair: Pair<LatexComposeRender, LatexComposeRender>
        // Example: flipped starts true, so the first bind uses latexFirst and sets flipped false;
        // the next uses latexSecond and sets it true.
        if (wasFlipped) {
            this.flipped = false
            pair = Pair(this.binding.latexFirst, this.binding.latexSecond)
        } else {
            this.flipped = true
            pair = Pair(this.binding.latexSecond, this.binding.latexFirst)
        }

        val (curRender, nextRender) = pair
        // With width 0 the bind is posted, and the width is read when the runnable runs instead.
        if (this.binding.frameRoot.width == 0) {
            this.binding.frameRoot.post(BindContentRunnable(curRender, this, text, wasFlipped))
        } else {
            curRender.setTexWidth(this.binding.frameRoot.width)
            curRender.bindContent(
                text,
                LatexComposeRender.ContentType.MARKDOWN,
                this.lifecycleOwner,
                `ThinkingContentUnitViewHolder$bindContent$doBind$1`(this, wasFlipped, curRender),
            )
        }
    }

    fun updateText(text: String) {
        // Equal text is ignored; changed text after the first bind is only flagged, not drawn
        // here.
        if (text != this.rememberText) {
            this.rememberText = text
            if (!this.bound) {
                this.bindContent(text)
            } else {
                this.pendingText = true
            }
        }
    }

    class Placeholder
}
