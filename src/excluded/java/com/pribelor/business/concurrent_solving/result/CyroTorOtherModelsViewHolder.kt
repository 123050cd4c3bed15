/*
 * Binds a feed card that lists other models in one of two modes. While loading, it shows a
 * full-width card with model names, overlapping icons, a playing Lottie and a rotating border.
 * Once complete, it shows a smaller card with icons only, and that card responds to clicks. The
 * constructor checks every required child before building the binding. bind2 switches views, sizes
 * and animations on the item's loading flag, and onRelease stops animations and clears icons so a
 * recycled holder starts from rest. updateModelIcons serves both icon rows and rebuilds its
 * container from scratch on each call.
 */
package com.pribelor.business.concurrent_solving.result

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.updateLayoutParams
import com.bytedance.android.ehi.ui.view.GTextView
import com.bytedance.common.utility.UIUtils
import com.renvenia.android.h.intelligence.R
import com.facebook.drawee.generic.RoundingParams
import com.facebook.drawee.view.SimpleDraweeView
import com.pribelor.business.concurrent_solving.debug.CyroTorLogger
import com.pribelor.business.concurrent_solving.model.CyroTorProModelConfig2
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.extension.setVisible
import com.ss.android.ui_standard.animate.SafeLottieView
import databinding.OtherModelsBinding
import feed.holder.BaseViewHolder

internal class CyroTorOtherModelsViewHolder(view: View) :
    BaseViewHolder<CyroTorOtherModelsFeedItem>(view) {

    /**
     * Built once in init; the constructor throws rather than leave it unset, so later code uses it
     * without null checks.
     */
    val binding: OtherModelsBinding

    init {
        // Looks up every required child view; the id of the first missing one is reported.
        var missingId = R.id.card_border_animation
        var bound: OtherModelsBinding? = null
        val cardBorderAnimation = k3.b_2.a(R.id.card_border_animation, view) as CyroTorProFlowBorderView?
        if (cardBorderAnimation != null) {
            missingId = R.id.card_container
            val cardContainer = k3.b_2.a(R.id.card_container, view) as FrameLayout?
            if (cardContainer != null) {
                missingId = R.id.complete_content
                val completeContent = k3.b_2.a(R.id.complete_content, view) as LinearLayout?
                if (completeContent != null) {
                    missingId = R.id.complete_model_icons
                    val completeModelIcons = k3.b_2.a(R.id.complete_model_icons, view) as FrameLayout?
                    if (completeModelIcons != null) {
                        missingId = R.id.complete_title
                        // The two titles and the arrow are only checked for presence; they are not
                        // passed into the binding.
                        if ((k3.b_2.a(R.id.complete_title, view) as GTextView?) != null) {
                            missingId = R.id.loading_content
                            val loadingContent = k3.b_2.a(R.id.loading_content, view) as ConstraintLayout?
                            if (loadingContent != null) {
                                missingId = R.id.loading_lottie
                                val loadingLottie = k3.b_2.a(R.id.loading_lottie, view) as SafeLottieView?
                                if (loadingLottie != null) {
                                    missingId = R.id.loading_model_icons
                                    val loadingModelIcons = k3.b_2.a(R.id.loading_model_icons, view) as FrameLayout?
                                    if (loadingModelIcons != null) {
                                        missingId = R.id.loading_model_names
                                        val loadingModelNames = k3.b_2.a(R.id.loading_model_names, view) as GTextView?
                                        if (loadingModelNames != null) {
                                            missingId = R.id.loading_title
                                            if ((k3.b_2.a(R.id.loading_title, view) as GTextView?) != null) {
                                                missingId = R.id.unfold_arrow
                                                if ((k3.b_2.a(R.id.unfold_arrow, view) as ImageView?) != null) {
                                                    bound = OtherModelsBinding(
                                                        view as ConstraintLayout,
                                                        cardBorderAnimation,
                                                        cardContainer,
                                                        completeContent,
                                                        completeModelIcons,
                                                        loadingContent,
                                                        loadingLottie,
                                                        loadingModelIcons,
                                                        loadingModelNames
                                                    )
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // bound stays null whenever any lookup failed, so construction cannot finish without a
        // binding.
        binding = bound ?: throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingId)
        )
    }

    /**
     * Does nothing when the item or its state is null, leaving the previous contents on screen.
     */
    override fun bind2(item: CyroTorOtherModelsFeedItem?) {
        val safeItem = item ?: return
        val state = safeItem.state ?: return
        (binding.root.layoutParams as ViewGroup.MarginLayoutParams).apply {
            // In compact mode the top margin is the other-models spacing minus the card spacing;
            // otherwise it is zero. Assigning layoutParams back makes the view request a layout
            // with the changed margin.
            topMargin = if (safeItem.compact) {
                binding.root.resources.getDimensionPixelSize(R.dimen.concurrent_solving_pro_other_models_spacing) -
                    binding.root.resources.getDimensionPixelSize(R.dimen.concurrent_solving_pro_card_spacing)
            } else {
                0
            }
            binding.root.layoutParams = this
        }
        // The log entry is built inside the lambda, so the filtering and mapping only happen if
        // the logger invokes it.
        CyroTorLogger.debugLazy("CyroTorOtherModels") {
            OtherModelsBindLog(
                feedId = safeItem.feedId,
                loading = safeItem.loading,
                hasTimeInfo = safeItem.timeInfo != null,
                modelCount = state.models.size,
                modelNames = state.models.filter { it.displayText.isNotBlank() }.map { it.displayText }
            )
        }
        // Each name prefers a non-blank displayText, then a non-blank fullMark, then fullName, and
        // becomes an empty entry when that ends in null. For example, two models shown as A and B
        // give "A、B".
        binding.loadingModelNames.text = state.models
            .joinToString(separator = "、") { model ->
                model.displayText.takeIf(String::isNotBlank)
                    ?: model.fullMark.ifBlank { model.fullName }
                    ?: ""
            }
        // Both icon rows are rebuilt on every bind, even though only one of them is visible
        // afterwards.
        updateModelIcons(binding.loadingModelIcons, state.models, true)
        updateModelIcons(binding.completeModelIcons, state.models, false)

        binding.loadingContent.setVisible(safeItem.loading)
        binding.completeContent.setVisible(!safeItem.loading)
        // Loading uses a full-width card 74dp tall; complete shrinks the card to its content width
        // and 37dp.
        binding.cardContainer.updateLayoutParams {
            width = if (safeItem.loading) ViewGroup.LayoutParams.MATCH_PARENT else ViewGroup.LayoutParams.WRAP_CONTENT
            height = UIUtils.dip2Px(BaseApplication.getApp(), if (safeItem.loading) 74f else 37f).toInt()
        }
        binding.cardContainer.setBackgroundResource(
            if (safeItem.loading) {
                R.drawable.concurrent_solving_pro_loading_card_bg
            } else {
                R.drawable.concurrent_solving_other_models_complete_bg
            }
        )
        // Loading cards clear the click listener so taps do nothing. The Lottie is started only if
        // it is not already running, so repeated binds during loading do not restart it.
        if (safeItem.loading) {
            itemView.setOnClickListener(null)
            if (!binding.loadingLottie.isAnimating) {
                binding.loadingLottie.playAnimation()
            }
            binding.cardBorderAnimation.setVisible(true)
            binding.cardBorderAnimation.startRotation()
        } else {
            // Complete mode rewinds the Lottie to its first frame and stops and hides the border.
            // It then attaches a click listener built from this holder and the current item.
            binding.loadingLottie.cancelAnimation()
            binding.loadingLottie.progress = 0f
            binding.cardBorderAnimation.stopRotation()
            binding.cardBorderAnimation.setVisible(false)
            itemView.setOnClickListener(OtherModelItemClickListener(this, safeItem))
        }
        // The scale-in runs only when tryConsume() returns true, with rangeEnd passed as its
        // second argument.
        safeItem.timeInfo?.takeIf { it.tryConsume() }?.let {
            CardAnimationUtils.animateScaleIn(itemView, it.rangeEnd, null)
        }
    }

    /**
     * Undoes what bind2 started: cancels and resets the item view's animation, rewinds the Lottie,
     * stops the border rotation and drops all icon views, which bind2 recreates on the next bind.
     */
    override fun onRelease() {
        itemView.animate().cancel()
        CardAnimationUtils.resetViewState(itemView)
        binding.loadingLottie.cancelAnimation()
        binding.loadingLottie.progress = 0f
        binding.cardBorderAnimation.stopRotation()
        binding.loadingModelIcons.removeAllViews()
        binding.completeModelIcons.removeAllViews()
    }

    companion object {

        @JvmStatic
        fun updateModelIcons(
            container: FrameLayout,
            models: List<CyroTorProModelConfig2>,
            isLoading: Boolean
        ) {
            // Views are removed first, so repeated calls never accumulate icons.
            container.removeAllViews()

            // Models without an icon are skipped entirely, and the container is hidden when none
            // remain.
            val validModels = models.filter { it.modelIcon != null }
            container.setVisible(validModels.isNotEmpty())
            if (validModels.isEmpty()) return

            // Loading icons are 16dp placed every 13dp, and complete icons are 18dp placed every
            // 14dp. Neighbours therefore overlap by 3dp or 4dp, and later icons draw over earlier
            // ones.
            val iconSize = if (isLoading) 16 else 18
            val iconSpacing = if (isLoading) 13 else 14

            // Width reaches the last icon's right edge. With three models it is 16 + 2 × 13 = 42dp
            // while loading and 18 + 2 × 14 = 46dp when complete. Height stays 18dp in both modes,
            // so 16dp icons sit centred vertically inside it.
            container.updateLayoutParams {
                width = UIUtils.dip2Px(
                    BaseApplication.getApp(),
                    (iconSize + (validModels.size - 1) * iconSpacing).toFloat()
                ).toInt()
                height = UIUtils.dip2Px(BaseApplication.getApp(), 18f).toInt()
            }

            validModels.forEachIndexed { index, model ->
                val imageView = SimpleDraweeView(container.context).apply {
                    // Each icon is drawn as a circle with a 1dp grey border; the border width is
                    // truncated to whole pixels.
                    hierarchy.roundingParams = RoundingParams.asCircle().apply {
                        setBorder(
                            ContextCompat.getColor(context, R.color.ui_standard_color_grey_fill),
                            UIUtils.dip2Px(BaseApplication.getApp(), 1f).toInt().toFloat()
                        )
                    }

                    layoutParams = FrameLayout.LayoutParams(
                        UIUtils.dip2Px(BaseApplication.getApp(), iconSize.toFloat()).toInt(),
                        UIUtils.dip2Px(BaseApplication.getApp(), iconSize.toFloat()).toInt()
                    ).apply {
                        gravity = Gravity.CENTER_VERTICAL
                        // The n-th icon, counting from zero, starts at n × spacing dp; for
                        // example, the third complete icon starts at 2 × 14 = 28dp.
                        marginStart = UIUtils.dip2Px(BaseApplication.getApp(), (index * iconSpacing).toFloat()).toInt()
                    }
                }
                ModelIconBinder.bindImageData(imageView, model.modelIcon)
                container.addView(imageView)
            }
        }
    }
}
