/*
 * Binds one model-switch list item to a button view: it turns the bound V2Data.Data into view
 * state and sends user intents back through reduce. Construction wires handlers on the root and
 * the end button, attaches update listeners to both animators and fills the three text views with
 * an icon-plus-label span. Each innerBindData call compares the new item with boundData, so the
 * arrow rotation and the guide sequence start only when the relevant flag changes. A mode passed
 * to setLayoutMode takes effect only at the next innerBindData call, because adjustLayoutByMode
 * runs only there.
 */
package com.pribelor.business.ppl.query.sub.copilot.uilayer.view.component.modelswitch2

import android.animation.ValueAnimator
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.animation.PathInterpolatorCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.base.arch.mvi.store.model.ModelSwitchState
import app.base.ui.common.resource.utils.ResourceUtils
import app.common.list.adapter.core.AdapterItems
import app.core.display.utils.DimenUtils
import app.main.feature.query.copilot.ui.view.component.modelswitch.board.button.AlphaUpdateListener
import app.main.feature.query.copilot.ui.view.component.modelswitch.board.button.GuidePostRunnable
import app.main.feature.query.copilot.ui.view.component.modelswitch.board.button.LayoutChangeListener
import app.main.feature.query.copilot.ui.view.component.modelswitch.board.button.ModelButtonBindable
import app.main.feature.query.copilot.ui.view.component.modelswitch.board.button.NotSelectPostRunnable
import app.main.feature.query.copilot.ui.view.component.modelswitch.board.button.RotationUpdateListener
import app.main.feature.query.copilot.ui.view.component.modelswitch.board.button.TextViewPostRunnable
import app.main.feature.query.copilot.ui.view.component.modelswitch.board.button.V2Data
import app.main.feature.query.databinding.SuperModelButtonBinding
import app.widget.view.extensions.common.applyPadding
import app.widget.view.extensions.common.gone
import com.bytedance.android.ehi.ui.view.GTextView
import com.renvenia.android.h.intelligence.R
import com.pribelor.business.ppl.query.sub.copilot.uilayer.contract.UIAction
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.utils.fadeVisible
import com.ss.android.ui_standard.widgets.ShaderCenterImageSpan
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 超级模型组件 - View Holder
 */
class SuperModelButtonVH(
    val binding: SuperModelButtonBinding,
    val reduce: (ModelSwitchState) -> Unit,
    val lifecycleOwner: LifecycleOwner,
    val useCompactLayout: Boolean // true 时按钮高度为 46dp，否则为 42dp
) : AdapterItems.BaseViewHolder(binding.root), ModelButtonBindable {

    /**
     * Read only by adjustLayoutByMode. Values 2 and 3 select a size set, and any other value
     * leaves the layout unchanged.
     */
    var layoutMode: Int = 0 // 布局模式
    /**
     * Reused for every expand change. Its start value comes from the arrow's current rotation, so
     * an interrupted turn carries on from where it stopped.
     */
    val rotateAnimator = ValueAnimator()
    val alphaAnimator = ValueAnimator().apply {
        // The control points (0,0) and (0.58,1) give an ease-out curve.
        interpolator = PathInterpolatorCompat.create(0f, 0f, 0.58f, 1f)
    }

    /**
     * Holds the item from the last completed bind. While it is null, the root handler does nothing
     * and innerBindData treats both expanded and showGuide as changed.
     */
    var boundData: V2Data.Data? = null
    /**
     * Holds the guide coroutine so that a later selected bind can cancel it. The coroutine lives
     * in lifecycleScope, so it also ends when the owner's lifecycle is destroyed.
     */
    var bindJob: Job? = null

    init {
        // The block reads boundData when it runs, not at construction. A selected item sends
        // ToggleModelList, and an unselected one sends ClickSwitcher with its model and the root
        // view.
        j.c0.a.x0(binding.root) {
            boundData?.let {
                if (it.selected) {
                    reduce(UIAction.ToggleModelList)
                } else {
                    reduce(UIAction.ClickSwitcher(it.model, UIAction.ClickSwitcher.From.V2_BUTTON_SUPER, binding.root))
                }
            }
        }
        binding.root.background = ResourceUtils.getDrawable(R.drawable.pro_model_tab_solid_color_v2, null, 1)

        // Sends ToggleModelList whatever item is bound, including before the first bind.
        j.c0.a.x0(binding.endButton) {
            reduce(UIAction.ToggleModelList)
        }

        rotateAnimator.addUpdateListener(RotationUpdateListener(this))
        alphaAnimator.addUpdateListener(AlphaUpdateListener(this))
        setupGTextView()
    }

    private fun setupGTextView() {
        binding.tvModel.delegate.shaderEnabled = true
        binding.tvModelNotSelect.delegate.shaderEnabled = true
        binding.tvModelNotSelectGuide.delegate.shaderEnabled = true

        // Each view builds its own content because the icon span's shader lambda reads that
        // particular view's paint.
        binding.tvModel.text = buildBtnContent(binding.tvModel, "tvModel")
        binding.tvModelNotSelect.text = buildBtnContent(binding.tvModelNotSelect, "tvModelNotSelect")
        binding.tvModelNotSelectGuide.text = buildBtnContent(binding.tvModelNotSelectGuide, "tvModelNotSelectGuide")

        binding.tvModel.post(TextViewPostRunnable(this))
        binding.tvModel.addOnLayoutChangeListener(LayoutChangeListener(this))
        binding.tvModelNotSelect.post(NotSelectPostRunnable(this))
        binding.tvModelNotSelectGuide.post(GuidePostRunnable(this))
    }

    override fun innerBindData(data: AdapterItems.ItemData) {
        // Items of any other type are ignored, leaving boundData and all view state untouched.
        val newData = data as? V2Data.Data ?: return
        val oldData = boundData

        adjustLayoutByMode()

        val selectedSwitch = newData.selected
        // Both branches restart the fade from the end button's current alpha, so a bind during a
        // running fade reverses it without a jump. The fade runs on every bind, even when the
        // selection is unchanged.
        if (selectedSwitch) {
            // 选中时显示结束按钮
            alphaAnimator.cancel()
            alphaAnimator.setFloatValues(binding.endButton.alpha, 1f)
            alphaAnimator.duration = 200L
            alphaAnimator.start()
        } else {
            // 未选中时隐藏结束按钮
            alphaAnimator.cancel()
            alphaAnimator.setFloatValues(binding.endButton.alpha, 0f)
            alphaAnimator.duration = 200L
            alphaAnimator.start()
        }

        // 更新 Icon 旋转（仅当状态变化时播放动画）
        val expandSwitch = newData.expanded
        // Example: when expanded goes from false to true, the arrow turns from its current
        // rotation (0) to 180 over 200 ms. If the value is equal, this step is skipped and any
        // running turn is left alone.
        if (oldData?.expanded != expandSwitch) {
            rotateAnimator.cancel()
            rotateAnimator.setFloatValues(
                binding.ivArrow.rotation,
                if (expandSwitch) 180f else 0f
            )
            rotateAnimator.duration = 200L
            rotateAnimator.start()
        }

        // 更新选中状态
        binding.root.isSelected = selectedSwitch

        // dimmed 时整体透明度降低
        binding.root.alpha = if (newData.dimmed) 0.6f else 1f

        // 首次需要展示引导时，通知并播放引导动画
        val showGuide = newData.showGuide
        // Fires only when showGuide goes from false or absent to true, so repeated binds with the
        // flag set do not replay it. ShowGuide is sent even for a selected item, but the sweep
        // sequence runs only for an unselected one.
        if (showGuide && oldData?.showGuide != true) {
            reduce(UIAction.ShowGuide)
            // 引导 300ms 后出现
            if (!selectedSwitch) {
                // Timeline: wait 300 ms, fade in over 800 ms, sweep for 3200 ms, wait a further
                // 300 ms, then fade out over 800 ms.
                bindJob = lifecycleOwner.lifecycleScope.launch {
                    delay(300)
                    binding.tvModelNotSelectGuide.alpha = 0f
                    binding.tvModelNotSelectGuide.delegate.sweepPending = true
                    binding.tvModelNotSelectGuide.delegate.invalidateStyle()
                    // 淡入出现
                    binding.tvModelNotSelectGuide.fadeVisible(true, 800L)
                    delay(800)
                    binding.tvModelNotSelectGuide.delegate.resetSweep(true)
                    // 根据宽度计算动画步长
                    val duration = 3200L
                    // The sweep length is three times the view width. A width of 0, as before
                    // layout, falls back to 120 dp converted to pixels.
                    val displayedLength = (binding.tvModelNotSelectGuide.width * 3f).takeIf { it > 0f }
                        ?: DimenUtils.dpToPx(BaseApplication.Companion.getApp(), 120f)
                    // Example: a width of 100 px gives 300 px, and 300 / 3200 * 64 = 6.
                    val interval = displayedLength / 3200f * 16 * 4
                    binding.tvModelNotSelectGuide.delegate.startSweep(duration, interval = interval) {}
                    // 等待动画结束
                    delay(duration + 300L)
                    // 淡出消失
                    binding.tvModelNotSelectGuide.fadeVisible(false, 800L)
                }
            }
        }

        // 选择后的操作
        if (selectedSwitch) {
            // 选中后结束引导
            binding.tvModelNotSelectGuide.alpha = 0f
            // Cancelling stops a pending or running guide sequence, so its later fade-in cannot
            // show the guide on a selected button.
            bindJob?.cancel()
            bindJob = null
            binding.tvModelNotSelectGuide.gone()
        }
        // Written last so that every comparison above sees the previous item.
        boundData = newData
    }

    // 按布局模式和尺寸调整文字边距与容器高度，其余布局模式不做调整
    private fun adjustLayoutByMode() {
        val startMargin: Float
        val startInset: Float
        val height: Float
        val padding: Float
        // Compact layout uses a 46 dp height and regular layout uses 42 dp. In both, mode 2 gets
        // larger start values than mode 3.
        when {
            useCompactLayout && layoutMode == 3 -> {
                startMargin = 24f
                startInset = 28f
                height = 46f
                padding = 5f
            }
            useCompactLayout && layoutMode == 2 -> {
                startMargin = 26f
                startInset = 32f
                height = 46f
                padding = 6f
            }
            !useCompactLayout && layoutMode == 3 -> {
                startMargin = 14f
                startInset = 18f
                height = 42f
                padding = 5f
            }
            !useCompactLayout && layoutMode == 2 -> {
                startMargin = 18f
                startInset = 24f
                height = 42f
                padding = 5f
            }
            else -> return
        }
        // The cast requires tvModel's layout params to be ConstraintLayout.LayoutParams. Any other
        // type throws ClassCastException.
        val layoutParams = binding.tvModel.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.marginStart = DimenUtils.dpToPx(BaseApplication.Companion.getApp(), startMargin).toInt()
        layoutParams.B = DimenUtils.dpToPx(BaseApplication.Companion.getApp(), startInset).toInt()
        // Assigning the params back makes the view request a layout with the new margins.
        binding.tvModel.layoutParams = layoutParams
        binding.contentLayout.layoutParams.height = DimenUtils.dpToPx(BaseApplication.Companion.getApp(), height).toInt()
        // Every dp value is converted to pixels and truncated to a whole number.
        binding.contentLayout.applyPadding(DimenUtils.dpToPx(BaseApplication.Companion.getApp(), padding).toInt())
    }

    /**
     * Returns an immutable copy: one space carrying the icon span, followed by the localized
     * button name. The source argument is used only as the span's tag.
     */
    fun buildBtnContent(textView: GTextView, source: String): SpannedString {
        val builder = SpannableStringBuilder()
        builder.append(
            " ",
            ShaderCenterImageSpan(
                binding.root.context,
                dr = R.drawable.ppl_ai_pro_button_icon,
                leftPadding = 0,
                rightPadding = DimenUtils.dpToPx(BaseApplication.Companion.getApp(), 4f).toInt(),
                sourceTag = source,
                getShader = { textView.paint?.shader }
            ),
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        builder.append(ResourceUtils.getString(R.string.ppl_super_model_button_name))
        return SpannedString(builder)
    }

    /**
     * Only stores the mode. Nothing changes on screen until the next innerBindData call.
     */
    override fun setLayoutMode(mode: Int) {
        layoutMode = mode
    }
}
