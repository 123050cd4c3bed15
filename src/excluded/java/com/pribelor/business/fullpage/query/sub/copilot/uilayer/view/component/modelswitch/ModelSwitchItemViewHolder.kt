/*
 * Binds one model option in a ListFeedAdapter list. It chooses between a lottie view and a static
 * icon by entrance type and selection, styles the name for the selected state, loads the icon, and
 * sets the background, selected state and disabled alpha. A tap sends a ClickSwitcher action
 * through reduce. Holder state survives rebinding: one reused alpha animator for bgView, the last
 * progress written, and a played flag with a delayed runnable, so the model lottie plays at most
 * once per holder, two seconds after a bind that asks for it.
 */
package com.pribelor.business.fullpage.query.sub.copilot.uilayer.view.component.modelswitch

import android.animation.ValueAnimator
import android.util.TypedValue
import android.widget.ImageView
import ui.click.setOnClickBlock
import com.bytedance.android.ehi.ui.view.utils.TextStyle
import com.bytedance.common.utility.UIUtils
import com.renvenia.android.h.intelligence.R
import com.pribelor.business.fullpage.query.sub.copilot.uilayer.contract.UIAction
import com.pribelor.business.fullpage.query.sub.copilot.uilayer.contract.UIState
import com.ss.android.common.imageloader.image.ImageLoadHelper
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.extension.colorOf
import com.ss.android.common.utility.extension.drawableOf
import com.ss.android.common.utility.extension.setGone
import com.ss.android.common.utility.extension.setVisible
import com.ss.android.common.utility.ui.PaddingUtils
import databinding.ModelSwitchItemBinding
import feed.list.ListFeedAdapter
import ui.spec.ImageSpec
import app.dispatch.ViewAction

class ModelSwitchItemViewHolder(
    private val binding: ModelSwitchItemBinding,
    private val reduce: (action: ViewAction) -> Unit
) : ListFeedAdapter.DiffViewHolder(binding.root) {

    /**
     * A single animator is reused across binds, and its update listener is attached once in init.
     */
    private val alphaAnimator = ValueAnimator()
    /**
     * Written only in the not-checked branch, always to 0f there, and compared first to skip
     * setting an unchanged alpha.
     */
    private var alphaProgress = 0f
    /**
     * Duration of a full fade from alpha 0 to 1; shorter fades are scaled from it below.
     */
    private val animationDuration = 400L
    /**
     * Once set it is never cleared, so later binds of this holder never replay the lottie.
     */
    private var hasPlayedAnimation = false

    private val playLottieRunnable = Runnable {
        if (!hasPlayedAnimation) { // 只播放一次
            hasPlayedAnimation = true
            // Hardware acceleration is switched on before playback starts.
            binding.ltModel.useHardwareAcceleration()
            binding.ltModel.playAnimation()
        }
    }

    init {
        alphaAnimator.addUpdateListener(ModelSwitchAlphaUpdater(this))
    }

    override fun bindData(data: ListFeedAdapter.DiffItem) {
        if (data !is ModelSwitchItemData) return

        // 处理lottie动画和模型图标
        val imageToHide: ImageView = if (data.key == UIState.Normal.ModelType.EntranceType.DEFAULT) {
            // DEFAULT rows get 9 dp of left padding and other rows get 12 dp, converted to whole
            // pixels.
            PaddingUtils.setLeftPaddingLayout(UIUtils.dip2Px(BaseApplication.getApp(), 9).toInt(), binding.root)
            binding.ivModelWrapper.setGone()
            if (data.isSelected) {
                binding.ivLottieIcon.setVisible()
                // Cancelled and rewound so that a rebind never leaves the lottie mid-frame.
                binding.ltModel.cancelAnimation()
                binding.ltModel.progress = 0f
                binding.ltModel
            } else {
                binding.ltModel.progress = 0f
                binding.ltModel.setVisible()
                binding.ivLottieIcon
            }
        } else {
            PaddingUtils.setLeftPaddingLayout(UIUtils.dip2Px(BaseApplication.getApp(), 12).toInt(), binding.root)
            binding.ivModelWrapper.setVisible()
            binding.ltModel.setGone()
            binding.ivLottieIcon
        }
        imageToHide.setGone()

        // 设置文本相关属性
        binding.nameText.apply {
            text = data.name.resolve(binding.root.context)
            setTextColor(colorOf(if (data.isSelected) R.color.ui_standard_color_grey_text1 else R.color.ui_standard_color_grey_cc3e424b))
            setTextStyle(if (data.isSelected) TextStyle.H7_bold else TextStyle.H7_semi_bold)
            // 15 dp converted to raw pixels, so the font scale does not affect it.
            setTextSize(TypedValue.COMPLEX_UNIT_PX, UIUtils.dip2Px(BaseApplication.getApp(), 15))
        }

        // 设置模型图标
        val icon = data.icon
        // Other ImageSpec kinds leave ivModel unchanged.
        when (icon) {
            is ImageSpec.DrawableResID -> {
                binding.ivModel.setImageDrawable(binding.root.context.drawableOf(icon.id))
            }
            is ImageSpec.PreImageDrawable -> {
                val preImage = icon.preImage
                preImage?.let {
                    ImageLoadHelper.loadPreImage(binding.ivModel, preImage)
                }
            }
        }

        binding.root.apply {
            background = context.drawableOf(data.bg)
            isSelected = data.isSelected

            setOnClickBlock {
                reduce.invoke(
                    UIAction.ClickSwitcher(
                        type = data.key,
                        from = UIAction.ClickSwitcher.From.V1,
                        binding.root
                    )
                )
            }

            // A disabled row is only faded to 0.6; the click listener above is still set.
            alpha = if (data.isDisable) 0.6f else 1.0f
        }

        // 处理动画逻辑
        if (data.showCheckedIcon) {
            // Starting from bgView's current alpha, the remaining fade is scaled: from 0.25 it
            // takes 400 × 0.75 = 300 ms, and from 1 it takes 0 ms.
            val startValue = binding.bgView.alpha
            // Cancelled before new values are set, so a fade already running restarts from the
            // alpha shown now.
            alphaAnimator.cancel()
            alphaAnimator.setFloatValues(startValue, 1f)
            alphaAnimator.duration = (animationDuration * (1f - startValue)).toLong()
            alphaAnimator.start()
        } else {
            alphaAnimator.cancel()
            val oldProgress = alphaProgress
            // This always evaluates to 0f.
            val newProgress = 0f.coerceIn(0f, 1f)
            alphaProgress = newProgress
            if (oldProgress != newProgress) {
                binding.bgView.alpha = newProgress
            }
        }

        // 处理模型lottie动画
        // A callback still pending from an earlier bind is removed, so it never plays on the item
        // bound now. The played flag keeps it to once in this holder's lifetime.
        binding.ltModel.removeCallbacks(playLottieRunnable)
        if (data.playModelLottieAnimation) {
            // The play is delayed 2000 ms after the bind.
            binding.ltModel.postDelayed(playLottieRunnable, 2000)
        }

        // The key is stored on the item view as its tag.
        itemView.tag = data.key
    }

}
