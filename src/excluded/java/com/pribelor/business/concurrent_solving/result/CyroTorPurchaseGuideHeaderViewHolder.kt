/*
 * Binds a header row of the purchase guide list that can be expanded or collapsed. The constructor
 * looks up three child views and builds the binding. It fails if any of them is missing. bind
 * sizes the row from the item's expanded flag and builds a two-part title whose second part is
 * colored. It then places an underline under that colored part and, when the item's meta allows
 * it, plays a fade and scale-in on the title container. Underline placement and the pop-in both
 * need measured views. So each runs at once when the view is already laid out, and is otherwise
 * handed to a layout-change listener.
 */
package com.pribelor.business.concurrent_solving.result

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.ViewCompat
import com.bytedance.common.utility.UIUtils
import com.renvenia.android.h.intelligence.R
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.extension.setVisible
import compat.ColorHelper
import databinding.PurchaseGuideHeaderBinding
import feed.list.FeedItem
import feed.holder.BaseViewHolder
import views.ViewFinder
import kotlin.math.roundToInt

/**
 * Header of the concurrent solving purchase guide: shows the multi-unlock title with an underline
 * below its highlighted part and pops the title in once when the header is expanded.
 */
internal class CyroTorPurchaseGuideHeaderViewHolder(
    view: View,
) : BaseViewHolder<FeedItem>(view) {

    companion object

    val binding: PurchaseGuideHeaderBinding

    /**
     * The views are looked up in order, and missingId moves forward only after each one is found,
     * so the exception names the first absent ID. The root view must be a FrameLayout for the
     * binding to be built.
     */
    init {
        var missingId = R.id.guide_title
        var bound: PurchaseGuideHeaderBinding? = null
        val guideTitle = ViewFinder.findView(R.id.guide_title, view) as TextView?
        if (guideTitle != null) {
            missingId = R.id.guide_title_container
            val guideTitleContainer = ViewFinder.findView(R.id.guide_title_container, view) as FrameLayout?
            if (guideTitleContainer != null) {
                missingId = R.id.guide_title_underline
                val guideTitleUnderline = ViewFinder.findView(R.id.guide_title_underline, view) as ImageView?
                if (guideTitleUnderline != null) {
                    bound = PurchaseGuideHeaderBinding(view as FrameLayout, guideTitle, guideTitleContainer, guideTitleUnderline)
                }
            }
        }
        binding = bound
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    /**
     * A null item counts as collapsed: the row gets zero height, the underline is hidden and the
     * container is reset.
     */
    override fun bind(item: FeedItem?) {
        val headerItem = item as CyroTorPurchaseGuideHeaderFeedItem?
        val isExpanded = headerItem?.isExpanded == true

        val layoutParams = itemView.layoutParams
            ?: throw NullPointerException("null cannot be cast to non-null type android.view.ViewGroup.LayoutParams")
        // An expanded row gets a fixed 64dp height. A collapsed row stays in the list with a
        // height of 0.
        layoutParams.height = if (isExpanded) {
            UIUtils.dpToPx(BaseApplication.getAppContext(), 64).toInt()
        } else {
            0
        }
        itemView.layoutParams = layoutParams

        val headerContainer = binding.guideTitleContainer
        headerContainer.setVisible(isExpanded)

        val headerTitle = binding.guideTitle
        val preTitle = context.getString(R.string.concurrent_solve_multi_unlock_pre_title)
        val sufTitle = context.getString(R.string.concurrent_solve_multi_unlock_suf_title)
        // The color span runs from just after the space to the end, so it covers only the suffix.
        // With a 5-character pre title, start is 6.
        val formattedTitle = SpannableStringBuilder(preTitle).append(' ').apply {
            val start = length
            append(sufTitle)
            val color = ColorHelper.ColorLookup.getColor(context, R.color.concurrent_solving_pro_text)
            setSpan(ForegroundColorSpan(color), start, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        headerTitle.text = formattedTitle

        // The highlight is read back from the TextView's text, not from the builder, and the last
        // foreground color span found there is used.
        val spanned = headerTitle.text as? Spanned
        val highlightSpan = spanned
            ?.getSpans(
                0,
                spanned.length,
                ForegroundColorSpan::class.java,
            )
            ?.lastOrNull()

        if (!isExpanded || spanned == null || highlightSpan == null) {
            binding.guideTitleUnderline.setVisible(false)
        } else {
            binding.guideTitleUnderline.setVisible(true)
            val titleView = headerTitle

            // Places the underline below the highlighted part when it fits on a single line.
            fun alignUnderlineToHighlight() {
                // Without a text layout the underline is left where it is.
                val textLayout = titleView.layout ?: return
                val spanStart = spanned.getSpanStart(highlightSpan)
                val spanEnd = spanned.getSpanEnd(highlightSpan)
                // The underline is hidden when the span is empty or its two ends fall on different
                // lines, because one straight bar cannot cover a wrapped span.
                if (spanStart < 0 || spanEnd <= spanStart ||
                    textLayout.getLineForOffset(spanStart) != textLayout.getLineForOffset(spanEnd)
                ) {
                    binding.guideTitleUnderline.setVisible(false)
                    return
                }

                val leadStart = textLayout.getPrimaryHorizontal(spanStart)
                val tailEnd = textLayout.getPrimaryHorizontal(spanEnd)
                val underlineLayoutParams = binding.guideTitleUnderline.layoutParams
                    ?: throw NullPointerException("null cannot be cast to non-null type android.view.ViewGroup.MarginLayoutParams")
                val underlineParams = underlineLayoutParams as ViewGroup.MarginLayoutParams
                val underlineWidth = (tailEnd - leadStart).roundToInt()
                // The width is the horizontal distance between the span's two ends, kept at 1px or
                // more. leftMargin is the span's start x within the text layout.
                underlineParams.width = if (underlineWidth < 1) 1 else underlineWidth
                underlineParams.leftMargin = leadStart.roundToInt()
                val baseGap = titleView.bottom
                val markOffset = UIUtils.dpToPx(BaseApplication.getAppContext(), 3).toInt()
                // The top margin puts the underline 3dp above the title's bottom edge. For
                // example, a bottom of 48px at density 2 gives 48 - 6 = 42.
                underlineParams.topMargin = baseGap - markOffset
                binding.guideTitleUnderline.layoutParams = underlineParams
            }

            // Alignment runs now only when the title is laid out and has no layout pending.
            // Otherwise GuideUnderlineLayoutListener receives this holder, the text and the span.
            if (ViewCompat.isLaidOut(titleView) && !titleView.isLayoutRequested) {
                alignUnderlineToHighlight()
            } else {
                titleView.addOnLayoutChangeListener(
                    GuideUnderlineLayoutListener(this, spanned, highlightSpan),
                )
            }
        }

        if (!isExpanded) {
            ProCardAnimationUtils.resetViewState(binding.guideTitleContainer)
            return
        }

        val triggerOnce = headerItem?.meta
        // The pop-in runs only when the item has meta and tryConsume returns true. Every other
        // case resets the container through ProCardAnimationUtils instead.
        val shouldPlay = headerItem != null && triggerOnce != null && triggerOnce.tryConsume()
        if (!shouldPlay) {
            ProCardAnimationUtils.resetViewState(binding.guideTitleContainer)
            return
        }

        // Pop-in: fade in while scaling down from 1.25 to 1.
        val popInTarget = binding.guideTitleContainer
        // Cancelling first keeps a running property animation from overwriting the start values
        // set next.
        popInTarget.animate().cancel()
        popInTarget.alpha = 0f
        popInTarget.scaleX = 1.25f
        popInTarget.scaleY = 1.25f

        fun playPopIn() {
            // Pivots are set at play time because width and height are known only after layout.
            // Centered pivots make the scale shrink toward the middle.
            popInTarget.pivotX = popInTarget.width / 2f
            popInTarget.pivotY = popInTarget.height / 2f
            AnimatorSet().apply {
                playTogether(
                    ObjectAnimator.ofFloat(popInTarget, View.ALPHA, 0f, 1f),
                    ObjectAnimator.ofFloat(popInTarget, View.SCALE_X, 1.25f, 1f),
                    ObjectAnimator.ofFloat(popInTarget, View.SCALE_Y, 1.25f, 1f),
                )
                duration = 500L
                this.interpolator = CyroTorImageBinder.defaultInterpolator
                addListener(ViewResetAnimatorListener(popInTarget))
                start()
            }
        }

        // This uses the same laid-out check as the underline. If layout is still pending,
        // PopInListener is given the container.
        if (ViewCompat.isLaidOut(popInTarget) && !popInTarget.isLayoutRequested) {
            playPopIn()
        } else {
            popInTarget.addOnLayoutChangeListener(PopInListener(popInTarget))
        }
    }

}
