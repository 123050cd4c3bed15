/*
 * View holder that draws one ModelItem as a normal model button. Its size and margins follow the
 * wide flag and the mode, its text and icon follow selection, and its background follows
 * highlight. A click sends a ClickSwitcher action to reduce. The mode must be set before bindData
 * runs, and the adapter does this. When an item asks for animation, a shared ValueAnimator fades
 * the done icon in from its current alpha; otherwise the icon is reset through setProgress.
 */
package com.pribelor.business.ppl.query.sub.copilot.uilayer.view.component.modelswitch2

import android.animation.ValueAnimator

import com.pribelor.business.ppl.databinding.NormalModelButtonBinding
import com.recycler.ui.base.adapter.BaseAdapter
import com.framework.ui.theme.res.utils.getColor
import com.framework.ui.theme.res.utils.getDrawable
import com.framework.arch.mvi.base.contract.Action
import com.common.ui.view.ext.hide
import com.common.ui.view.ext.setMarginEnd
import com.common.ui.view.ext.setMarginStart
import com.common.ui.view.ext.setMarginTop
import com.common.ui.view.ext.show
import com.common.view.click.setClickListener
import com.base.ui.utils.ScreenUtils

import com.bytedance.android.ehi.ui.view.utils.TextStyle
import com.renvenia.android.h.intelligence.R
import com.pribelor.business.ppl.query.sub.copilot.uilayer.contract.UIAction
import com.pribelor.business.ppl.query.sub.copilot.uilayer.contract.UIState
import com.ss.android.common.utility.context.BaseApplication

class NormalModelButtonVH(
    private val binding: NormalModelButtonBinding,
    private val reduce: (Action) -> Unit,
    private val isWide: Boolean,
) : BaseAdapter.BaseHolder(binding.root), ModeSettable {
    /**
     * One animator is reused across binds, and it is cancelled before each restart.
     */
    private val alphaAnimator = ValueAnimator()
    /**
     * Last alpha that setProgress applied, so that repeated values skip the view write.
     */
    private var progress = 0f
    /**
     * Length in milliseconds of a full fade from 0 to 1; partial fades are scaled down from it.
     */
    private val duration: Long = 400

    /**
     * Stays 0 until setMode is called; only modes 2 and 3 change the spacing.
     */
    private var mode: Int = 0

    init {
        alphaAnimator.addUpdateListener(AlphaUpdateListener(this))
    }

    override fun bindData(data: BaseAdapter.BaseItem) {
        // Data that is not a ModelItem is ignored and leaves the view as it was.
        val item = data as? ModelItem ?: return
        // Item spacing depends on the screen width and the current mode
        if (isWide && mode == 3) {
            binding.container.setMarginStart(ScreenUtils.dp(BaseApplication.getApplication(), 24).toInt())
            binding.container.setMarginEnd(ScreenUtils.dp(BaseApplication.getApplication(), 28).toInt())
            binding.container.layoutParams.height = ScreenUtils.dp(BaseApplication.getApplication(), 46).toInt()
            binding.container.setMarginTop(ScreenUtils.dp(BaseApplication.getApplication(), 5).toInt())
        } else if (isWide && mode == 2) {
            binding.container.setMarginStart(ScreenUtils.dp(BaseApplication.getApplication(), 26).toInt())
            binding.container.setMarginEnd(ScreenUtils.dp(BaseApplication.getApplication(), 32).toInt())
            binding.container.layoutParams.height = ScreenUtils.dp(BaseApplication.getApplication(), 46).toInt()
            binding.container.setMarginTop(ScreenUtils.dp(BaseApplication.getApplication(), 6).toInt())
        } else if (!isWide && mode == 3) {
            binding.container.setMarginStart(ScreenUtils.dp(BaseApplication.getApplication(), 14).toInt())
            binding.container.setMarginEnd(ScreenUtils.dp(BaseApplication.getApplication(), 18).toInt())
            binding.container.layoutParams.height = ScreenUtils.dp(BaseApplication.getApplication(), 42).toInt()
            binding.container.setMarginTop(ScreenUtils.dp(BaseApplication.getApplication(), 5).toInt())
        } else if (!isWide && mode == 2) {
            binding.container.setMarginStart(ScreenUtils.dp(BaseApplication.getApplication(), 18).toInt())
            binding.container.setMarginEnd(ScreenUtils.dp(BaseApplication.getApplication(), 24).toInt())
            binding.container.layoutParams.height = ScreenUtils.dp(BaseApplication.getApplication(), 42).toInt()
            binding.container.setMarginTop(ScreenUtils.dp(BaseApplication.getApplication(), 5).toInt())
        }

        binding.tvModel.run {
            text = item.name.resolve(binding.root.context)
            setTextColor(
                if (item.isSelected) {
                    getColor(R.color.ui_standard_color_grey_text1)
                } else {
                    getColor(R.color.ui_standard_color_grey_text3)
                }
            )
            setTextStyle(if (item.isSelected) TextStyle.H7_bold else TextStyle.H7_semi_bold)
        }

        // MODEL_O3 buttons show text only.
        if (item.key == UIState.Normal.ModelKeys.MODEL_O3) {
            binding.ivModel.hide()
        } else {
            binding.ivModel.show()
            binding.ivModel.setImageResource(
                if (item.isSelected) {
                    R.drawable.ic_normal_model
                } else {
                    R.drawable.ic_normal_model_unselected
                }
            )
        }

        binding.root.run {
            background = item.isHighlighted.getDrawable(binding.root.context)
            isSelected = item.isSelected
            setClickListener {
                // The action carries the item key, the source marker for this button and the root
                // view.
                reduce(UIAction.ClickSwitcher(item.key, UIAction.ClickSwitcher.From.V2_BUTTON_NORMAL, binding.root))
            }
            // Disabled items are dimmed to 60% alpha, but the click listener is still attached.
            alpha = if (item.isDisabled) 0.6F else 1.0F
        }

        if (item.shouldAnimate) {
            // The fade starts from the icon's current alpha, so a rebind during a fade continues
            // it instead of starting over.
            binding.doneIcon.alpha.run {
                alphaAnimator.cancel()
                alphaAnimator.setFloatValues(this, 1f)
                // The duration scales with the remaining distance: at alpha 0.25 the fade takes
                // 400 × 0.75 = 300 ms, and at alpha 1 it takes 0 ms.
                alphaAnimator.duration = (duration * (1 - this)).toLong()
                alphaAnimator.start()
            }
        } else {
            // Without animation, the done icon is set back to alpha 0.
            setProgress(0f)
        }
    }

    internal fun setProgress(value: Float) {
        val old = progress
        // Out-of-range input is clamped, so 1.3 becomes 1 and -0.2 becomes 0.
        val new = value.coerceIn(0f, 1f)
        progress = new
        // The view is only touched when the clamped value differs from the stored one.
        if (old != new) {
            binding.doneIcon.alpha = new
        }
    }

    /**
     * The adapter calls this with its item count just before each bind.
     */
    override fun setMode(mode: Int) {
        this.mode = mode
    }
}
