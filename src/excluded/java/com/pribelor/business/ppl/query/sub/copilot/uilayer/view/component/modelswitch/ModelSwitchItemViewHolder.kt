/*
 * Binds a ModelSwitchItemData into a list row for the model switcher. For the LiveTutorKey entry,
 * the row shows either a Lottie view or a static icon depending on selection. Every other key
 * shows the plain icon wrapper instead. Name styling, icon, background, selection, disabled alpha
 * and a click that dispatches ClickSwitcher come from the data. One shared animator fades the
 * checked icon in. A delayed runnable plays the Lottie, at most once per holder.
 */
package com.pribelor.business.ppl.query.sub.copilot.uilayer.view.component.modelswitch

import android.animation.ValueAnimator
import android.util.TypedValue
import android.widget.ImageView
import com.bytedance.android.ehi.ui.view.utils.TextStyle
import com.bytedance.common.utility.UIUtils
import com.renvenia.android.h.intelligence.R
import com.pribelor.business.ppl.query.sub.copilot.uilayer.contract.UIAction
import com.pribelor.business.ppl.query.sub.copilot.uilayer.contract.UIState
import com.ss.android.common.imageloader.image.ImageLoadHelper
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.extension.hide
import com.ss.android.common.utility.extension.loadColor
import com.ss.android.common.utility.extension.loadDrawable
import com.ss.android.common.utility.extension.show
import com.ss.android.common.utility.ui.setLeftPaddingLayout
import app.ui.binding2.LottieCardBinding
import app.dispatch.ViewAction
import feed.list.ListFeedAdapter
import ui.spec.ImageSpec
import viewext.setOnClickBlock

class ModelSwitchItemViewHolder(
    private val binding: LottieCardBinding,
    private val reduce: (ViewAction) -> Unit
) : ListFeedAdapter.DiffViewHolder(binding.root) {
    private var animationStarted = false

    override fun bindData(data: ListFeedAdapter.DiffItem) {
        (data as? ModelSwitchItemData)?.let {
            val imageView: ImageView
            // Only one of ltModel and ivLottieIcon stays visible here, because the view chosen as
            // imageView is hidden after the branch. Selected shows the static ivLottieIcon and
            // hides the reset Lottie. Unselected shows the Lottie at frame zero and hides
            // ivLottieIcon.
            if (it.key == UIState.Normal.ModelKeyState.LiveTutorKey) {
                setLeftPaddingLayout(UIUtils.dipToPx(BaseApplication.getAppContext(), 9).toInt(), binding.root)
                binding.ivModelWrapper.hide()
                if (it.isSelected) {
                    binding.ivLottieIcon.show()
                    binding.ltModel.apply {
                        // Stopping and rewinding keeps a reused holder from showing a Lottie that
                        // is still running or paused mid-frame.
                        cancelAnimation()
                        progress = 0f
                    }
                    imageView = binding.ltModel
                } else {
                    binding.ltModel.apply {
                        progress = 0f
                        show()
                    }
                    imageView = binding.ivLottieIcon
                }
            } else {
                // For other keys, both the Lottie and the static Lottie icon are hidden, and only
                // the wrapper is shown.
                setLeftPaddingLayout(UIUtils.dipToPx(BaseApplication.getAppContext(), 12).toInt(), binding.root)
                binding.ivModelWrapper.show()
                binding.ltModel.hide()
                imageView = binding.ivLottieIcon
            }
            imageView.hide()

            binding.tvModelName.apply {
                text = it.name.resolve(binding.root.context)
                setTextColor(
                    loadColor(
                        if (it.isSelected) {
                            R.color.ui_standard_color_grey_text1
                        } else {
                            R.color.ui_standard_color_grey_cc3e424b
                        }
                    )
                )
                setTextStyle(if (it.isSelected) TextStyle.H7_bold else TextStyle.H7_semi_bold)
                // The dp value is passed in the pixel unit, so the text scales with screen density
                // but not with the user's font scale.
                setTextSize(TypedValue.COMPLEX_UNIT_PX, UIUtils.dipToPx(BaseApplication.getAppContext(), 15))
            }

            binding.ivModel.let { imageView ->
                when (val icon = it.icon) {
                    is ImageSpec.DrawableResID -> imageView.setImageDrawable(loadDrawable(binding.root.context, icon.id))
                    is ImageSpec.PreImageDrawable -> icon.preImage?.let {
                        ImageLoadHelper.loadPreImage(imageView, it)
                    }
                }
            }

            binding.root.apply {
                background =
                    loadDrawable(context, it.bg)
                isSelected = it.isSelected
                // The lambda captures this bind's data and the root view, so a click reports the
                // key that is currently bound.
                setOnClickBlock { _ ->
                    reduce(UIAction.ClickSwitcher(it.key, UIAction.ClickSwitcher.From.V1, this))
                }
                alpha = if (it.isDisable) 0.6f else 1f
            }
            if (it.showCheckedIcon) {
                // The fade starts from the icon's current alpha, and its duration is scaled by the
                // distance still to cover. For example, alpha 0.25 gives 400 × 0.75 = 300 ms, and
                // alpha 1 gives 0 ms. Cancelling first stops an earlier fade from fighting the new
                // one.
                binding.ivChecked.alpha.let { alpha ->
                    animator.cancel()
                    animator.setFloatValues(alpha, 1f)
                    animator.duration = (animationDuration * (1f - alpha)).toLong()
                    animator.start()
                }
            } else {
                // Any running fade is stopped, and the icon is set to alpha 0 at once. The view is
                // written only when the tracked alpha was not already 0.
                animator.cancel()
                val oldAlpha = lastAlpha
                lastAlpha = 0f.coerceIn(0f, 1f)
                if (oldAlpha != lastAlpha) {
                    binding.ivChecked.alpha = lastAlpha
                }
            }
            // Clearing the pending runnable first means repeated binds never queue more than one
            // play. Binding data without the flag also cancels a play that is still waiting.
            binding.ltModel.removeCallbacks(playLottieRunnable)
            if (it.playModelLottieAnimation) {
                // The Lottie starts 2000 ms after the bind, if the holder is not rebound before
                // then.
                binding.ltModel.postDelayed(playLottieRunnable, 2000)
            }
            itemView.tag = it.key
        }
    }

    /**
     * Holds the last alpha written by the animator or by the hide branch. The hide branch compares
     * against it to skip redundant writes.
     */
    internal var lastAlpha = 0f

    /**
     * The same animator is reused across binds. Each frame is copied into both lastAlpha and the
     * checked icon's alpha.
     */
    private val animator: ValueAnimator = ValueAnimator().apply {
        addUpdateListener { animation ->
            val value = animation.animatedValue as Float
            lastAlpha = value
            binding.ivChecked.alpha = value
        }
    }

    private val animationDuration = 400L

    private val playLottieRunnable = Runnable {
        val lottieView = binding.ltModel
        // animationStarted is never cleared in this class, so after the first play, later posts do
        // nothing for the rest of the holder's life.
        if (!animationStarted) {
            animationStarted = true
            lottieView.useHardwareAcceleration()
            lottieView.playAnimation()
        }
    }
}
