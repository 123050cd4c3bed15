/*
 * Binds the query input row. Both texts show the hint, taps are debounced and forwarded through
 * InputClickListener, and the top margin follows the screen height. When the item asks for the
 * guide, the second text is shown fully and its gradient runs for 5 s, after which
 * ClearHighlightRunnable sends EmptyAction. Otherwise any visible second text fades to 0 through
 * the shared animator, whose frames AlphaUpdateListener writes back to that text's alpha.
 */
package com.quanotec.business.query.mainpage.uilayer.view.vh

import android.animation.ValueAnimator
import android.view.ViewGroup
import ui.click.setOnClickListenerDebounced
import com.android.kwdy.lgradient.GradientConstraintLayout
import com.bytedance.common.utility.UIUtils
import com.ss.android.common.utility.context.BaseApplication
import binding.DualTextBinding
import app.dispatch.ViewAction
import com.ss.android.common.utility.utils.ScreenUtils
import androidx.core.view.animation.PathInterpolatorCompat
import com.bytedance.android.ehi.ui.view.utils.GTextStyleDelegate
import feed.list.ListFeedAdapter
import ui.question.UiItem
import ranges.RangeUtils

class QueryMainPageInputVH(
    val binding: DualTextBinding,
    val onInputChange: ((ViewAction) -> Unit)?,
) : ListFeedAdapter.DiffViewHolder(binding.root) {

    val context = binding.root.context
    /**
     * There is one animator per holder, reused across binds. Cancelling it before each use keeps
     * two fades from writing alpha at once.
     */
    val animator = ValueAnimator().apply {
        interpolator = PathInterpolatorCompat.create(0.34F, 0.69F, 0.1F, 1.0F)
        addUpdateListener(
            AlphaUpdateListener(this@QueryMainPageInputVH)
        )
    }

    init {
        updateContainerTopMargin(binding.gradientLayout)
    }

    override fun bind(item: ListFeedAdapter.DiffItem) {
        if (item is UiItem.Input) {
            // Null when there is no callback, in which case the container's listener is cleared
            // instead of being left over from an earlier bind.
            val clickListener = onInputChange?.let { InputClickListener(it, this) }
            val hintText = item.hint
            val isShowRowHighlight = item.showGuide
            val inputContainer = binding.gradientLayout

            binding.firstText.setText(hintText)
            binding.secondText.setText(hintText)
            if (clickListener == null) {
                inputContainer.setOnClickListener(null)
            } else {
                inputContainer.setOnClickListenerDebounced(clickListener)
            }

            updateContainerTopMargin(inputContainer)

            if (isShowRowHighlight) {
                // Cancelled first so a fade that is still running cannot pull the alpha down after
                // it is set to 1.
                animator.cancel()
                binding.secondText.alpha = 1F
                binding.secondText.delegate.setGradientEnabled(true)
                GTextStyleDelegate.animateGradient(
                    binding.secondText.delegate,
                    duration = 5000L,
                    onEnd = ClearHighlightRunnable(this@QueryMainPageInputVH)
                )
            } else if (binding.secondText.alpha > 0F) {
                // fade the highlighted text out from its current alpha
                val progress = RangeUtils.clamp(binding.secondText.alpha, 0F, 1F)
                animator.cancel()
                // The duration scales with the starting alpha: a fade from 0.5 takes 1000 ms, and
                // a fade from 1 takes 2000 ms.
                animator.duration = (2000L * progress).toLong()
                animator.setFloatValues(progress, 0F)
                animator.start()
            }
        }
    }

    fun updateContainerTopMargin(layout: GradientConstraintLayout) {
        // Screens taller than 420 dp in pixels get a 38 dp margin, and other screens get 28 dp.
        // Params that are not MarginLayoutParams are left as they are.
        val screenHeight = ScreenUtils.getScreenHeight(context)
        val topMargin =
            UIUtils.dpToPx(
                BaseApplication.getAppContext(),
                if (screenHeight > UIUtils.dpToPx(BaseApplication.getAppContext(), 420F).toInt()) 38F else 28F
            ).toInt()
        // only touch the layout when the top margin actually changes
        if (((layout.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0) != topMargin) {
            (layout.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
                it.topMargin = topMargin
                layout.layoutParams = it
            }
        }
    }
}
