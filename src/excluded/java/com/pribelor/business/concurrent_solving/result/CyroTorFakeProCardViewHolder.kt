/*
 * Renders one model's card in a feed, either in a loading ("pro") state or in a finished state
 * that shows a blurred placeholder answer image. bind2 unpacks the feed item and picks one of two
 * paths: a direct rebind through bindCard, or a completion animation through ResultItemAnimator
 * that calls bindCard partway through. The holder remembers the last model key and loading flag
 * between binds, so a change from loading to finished on the same model animates instead of
 * switching at once. bindCard sets sizes, text style, visibility, background, elevation and the
 * loading animations from isPro and isDetailed. onRelease stops the animations and forgets the
 * remembered state.
 */
package com.pribelor.business.concurrent_solving.result

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.bytedance.android.ehi.ui.view.utils.TextStyle
import com.bytedance.common.utility.UIUtils
import com.renvenia.android.h.intelligence.R
import com.facebook.drawee.generic.RoundingParams
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.extension.visible
import databinding.CyroTorFakeProCardBinding
import feed.holder.BaseViewHolder
import feed.list.FeedItem

// Converts a dp value to whole pixels.
private fun Number.dp(): Int = UIUtils.dip2Px(BaseApplication.getInstance(), toFloat()).toInt()

class CyroTorFakeProCardViewHolder(view: View) : BaseViewHolder<FeedItem>(view) {

    companion object {
        private const val PRO_CARD_HEIGHT_DP = 92
        private const val PRO_ICON_TOP_MARGIN_DP = 14
        private const val PRO_ICON_SIZE_DP = 18
        private const val DEFAULT_CARD_HEIGHT_DP = 94
        private const val PRO_MODEL_ICON_SIZE_DP = 27
        private const val PRO_MODEL_BADGE_HEIGHT_DP = 38
        private const val PRO_MODEL_BADGE_TOP_MARGIN_DP = 27
        private const val DEFAULT_MODEL_BADGE_HEIGHT_DP = 24
        private const val PRO_MODEL_ICON_SIDE_PADDING_DP = 1.5f
        private const val PRO_BORDER_WIDTH_DP = 1.5f
        private const val DETAILED_OLD_ANSWER_HEIGHT_DP = 146
        private const val CARD_ELEVATION_GONE_DP = 0
        private const val CARD_ELEVATION_NONE_DP = 4
    }

    private val binding = CyroTorFakeProCardBinding.bind(view)
    // Compared with the next bind to detect a loading-to-finished change on the same model. Both
    // fields are cleared in onRelease, so a recycled holder does not animate a completion for an
    // unrelated item.
    private var lastBoundModelName: String? = null
    private var lastBoundLoading = false
    // Drives the holder's transition animations on itemView. bind2 reads its animatorSet to decide
    // whether a rebind may interrupt it.
    private val transitionController = ResultItemAnimator(itemView)

    private fun bindCard(state: CyroTorFakeProCardFeedItem) {
        val item = state.state
        val isPro = state.isPro
        // Pro cards are 92dp tall whatever isDetailed is. Other cards are 146dp when detailed and
        // 94dp otherwise. Assigning layoutParams back makes the view request a layout with the new
        // height.
        itemView.layoutParams.apply {
            height = if (state.isPro) {
                PRO_CARD_HEIGHT_DP.dp()
            } else {
                if (item.isDetailed) DETAILED_OLD_ANSWER_HEIGHT_DP.dp() else DEFAULT_CARD_HEIGHT_DP.dp()
            }

            itemView.layoutParams = this
        }
        binding.modelName.text = item.model.name

        // Bind model icon
        ModelIconBinder.bindImageData(
            view = binding.modelIcon,
            imageData = item.model.icon
        )

        binding.modelBadge.apply {
            (layoutParams as ConstraintLayout.LayoutParams).apply {
                // Pro badge is 38dp tall with a 27dp top margin. Otherwise it is 24dp tall with a
                // 14dp margin, which comes from PRO_ICON_TOP_MARGIN_DP.
                height = (if (isPro) PRO_MODEL_BADGE_HEIGHT_DP else DEFAULT_MODEL_BADGE_HEIGHT_DP).dp()
                topMargin = if (isPro) PRO_MODEL_BADGE_TOP_MARGIN_DP.dp() else PRO_ICON_TOP_MARGIN_DP.dp()
                layoutParams = this
            }
        }
        binding.modelIcon.apply {
            (layoutParams as ViewGroup.MarginLayoutParams).apply {
                // Pro icon is a 27dp square with 1.5dp on each side. Otherwise it is an 18dp
                // square with no side margins.
                width = (if (isPro) PRO_MODEL_ICON_SIZE_DP else PRO_ICON_SIZE_DP).dp()
                height = (if (isPro) PRO_MODEL_ICON_SIZE_DP else PRO_ICON_SIZE_DP).dp()
                marginStart = (if (isPro) PRO_MODEL_ICON_SIDE_PADDING_DP else 0f).dp()
                marginEnd = (if (isPro) PRO_MODEL_ICON_SIDE_PADDING_DP else 0f).dp()
                layoutParams = this
            }

            // The icon is always cropped to a circle. The grey border shows only for pro cards,
            // because its width is 0f otherwise.
            hierarchy.roundingParams = RoundingParams().apply {
                setRoundAsCircle(true)
                setBorderColor(ContextCompat.getColor(itemView.context, R.color.ui_standard_color_grey_fill))
                setBorderWidth(
                    if (isPro) UIUtils.dip2Px(BaseApplication.getInstance(), PRO_BORDER_WIDTH_DP) else 0f
                )
            }
        }
        binding.modelName.setTextStyle(if (isPro) TextStyle.H5_bold else TextStyle.P2_bold)
        binding.cardLoadingLottie.visible(isPro)
        binding.fakeAnswer.visible(!state.isPro)
        binding.fakeExplanation.visible(!state.isPro && item.isDetailed)
        itemView.setBackgroundResource(
            if (state.isPro) {
                R.drawable.concurrent_solving_pro_loading_card_bg
            } else {
                R.drawable.concurrent_solving_pro_card_bg
            }
        )
        itemView.elevation = if (state.isPro) {
            CARD_ELEVATION_GONE_DP.dp()
        } else {
            CARD_ELEVATION_NONE_DP.dp()
        }.toFloat()
        if (state.isPro) {
            // Checking isAnimating keeps a rebind during loading from restarting the Lottie from
            // its first frame.
            if (!binding.cardLoadingLottie.isAnimating) {
                binding.cardLoadingLottie.playAnimation()
            }
            binding.cardBorderAnimation.visible(true)
            binding.cardBorderAnimation.startRotation()
        } else {
            // The finished state stops both loading animations and hides the rotating border that
            // the pro branch shows.
            binding.cardLoadingLottie.cancelAnimation()
            binding.cardBorderAnimation.stopRotation()
            binding.cardBorderAnimation.visible(false)
            binding.fakeAnswer.scaleType = if (item.isDetailed) {
                ImageView.ScaleType.CENTER_CROP
            } else {
                ImageView.ScaleType.FIT_START
            }
            // The lowercased key is matched by substring in this order, and the first hit wins.
            // For example, "Gauth-GPT" gives the gauth image, and a key with none of the
            // substrings gets the grok image.
            val modelKey = item.model.key.lowercase()
            binding.fakeAnswer.setImageResource(
                when {
                    modelKey.contains("gauth") -> R.drawable.concurrent_solving_fake_gauth_answer_blurry
                    modelKey.contains("gpt") -> R.drawable.concurrent_solving_fake_gpt_answer_blurry
                    modelKey.contains("gemini") -> R.drawable.concurrent_solving_fake_gemini_answer_blurry
                    else -> R.drawable.concurrent_solving_fake_grok_answer_blurry
                }
            )
            binding.fakeExplanation.setImageResource(R.drawable.concurrent_solving_fake_explanation_blurry)
        }
    }

    override fun bind2(item: FeedItem?) {
        // A null item or a null state ends the bind without touching the views.
        val feedItem = item as CyroTorFakeProCardFeedItem? ?: return
        val modelState = feedItem.state ?: return
        val runningAnimator = transitionController.animatorSet
        // Same model, finished item and a running animator means the completion animation is
        // already playing, so the rebind is skipped rather than cutting it short. A pro bind
        // always cancels it.
        if (runningAnimator?.isRunning == true &&
            lastBoundModelName == modelState.model.key &&
            !feedItem.isPro
        ) return
        transitionController.cancelAnimations()

        // True only when the previous bind had the same key and was loading, and this one is
        // finished. Example: key A pro, then key A not pro, animates. Key A pro, then key B not
        // pro, rebinds directly.
        val shouldAnimateComplete = lastBoundModelName == modelState.model.key && lastBoundLoading && !feedItem.isPro
        // Updated before branching, so the next bind compares against this one.
        lastBoundModelName = modelState.model.key
        lastBoundLoading = feedItem.isPro

        if (shouldAnimateComplete) {
            animateCompletionTransition(feedItem)
        } else {
            bindCard(feedItem)
            // The scale-in plays only when tryConsume returns true. Later rebinds of the same info
            // skip it.
            feedItem.info?.takeIf { it.tryConsume() }?.let {
                ProCardAnimationUtils.animateScaleIn(itemView, it.value, null)
            }
        }
    }

    private fun animateCompletionTransition(feedItem: CyroTorFakeProCardFeedItem) {
        // bindCard is deferred to onNameFadeIn, so the card keeps its loading look until the
        // animator reaches that point. onComplete does nothing.
        transitionController.animateIn(
            showBadge = feedItem.showBadge,
            timestamp = feedItem.timestamp,
            onNameFadeIn = {
                bindCard(feedItem)
            },
            onComplete = {
            }
        )
    }

    // Stops every animation the holder started and resets the remembered key and flag before the
    // view is reused.
    override fun onRelease() {
        transitionController.cancelAnimations()
        binding.cardLoadingLottie.cancelAnimation()
        binding.cardBorderAnimation.stopRotation()
        binding.cardBorderAnimation.visible(false)
        lastBoundModelName = null
        lastBoundLoading = false
    }

}
