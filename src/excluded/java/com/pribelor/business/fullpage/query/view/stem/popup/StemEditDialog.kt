/*
 * Shows the stem editing popup as an MVI dialog fragment that is hidden and re-shown instead of
 * being rebuilt on each opening. createView inflates the layout and wires a background fader plus
 * a container animator, which playEnterAnimation runs from 0 to 1. A BaseQueryActionHandler action
 * runs the animator back from 1 to 0, waits for the fader to exit, then hides the dialog.
 * Lifecycle callbacks clear ToggleableDialog's show and hide flags around the base calls, so that
 * only explicit show and hide calls take effect.
 */
package com.pribelor.business.fullpage.query.view.stem.popup

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import animation.CubicBezier
import app.binding2.StemImageBinding
import com.bytedance.android.ehi.ui.view.dialog.BackgroundFader
import com.renvenia.android.h.intelligence.R
import com.ss.android.common.utility.edgetoedge.SystemBarStyle
import com.ss.android.common.utility.edgetoedge.setTransparentSystemBars
import com.ss.android.common.utility.extension.getColorCompat
import com.ss.android.common.utility.extension.tryCatchWithHandler
import com.ss.commonbusiness.context.mvi.BaseMVIViewModel
import com.ss.commonbusiness.context.mvi.MVIView
import com.ss.commonbusiness.context.mvi.shellimpl.BaseMVIDialogFragment
import app.dispatch.UiEvent
import app.dispatch.ViewAction
import kotlinx.coroutines.launch

/**
 * 题干编辑弹窗
 */
class StemEditDialog : BaseMVIDialogFragment() {
    private var dialogHelper: BackgroundFader? = null

    // 容器高度动画器
    private var containerAnimator: StemContainerAnimator? = null

    // 创建 ViewModel 时交给它的仓库
    var repo: PopupStateProvider? = null

    /**
     * Separates the first onStart, which plays the enter animation, from later starts that follow
     * a hide.
     */
    private var firstStart = true

    override fun createView(
        inflater: LayoutInflater,
        vg: ViewGroup?,
        reduce: (StemEditState.() -> StemEditState) -> Unit
    ): MVIView {
        val binding = StemImageBinding.inflate(inflater, vg, false)
        // Enter and exit use the same easing curve.
        dialogHelper = BackgroundFader(
            binding.root,
            CubicBezier.create(0.35f, 1.25f, 0.68f, 1f),
            CubicBezier.create(0.35f, 1.25f, 0.68f, 1f),
            getColorCompat(R.color.ui_standard_color_trans_mask1)
        )
        dialogHelper?.bindListeners()
        containerAnimator = StemContainerAnimator(binding.contentContainer)

        // 创建并返回StemEditDialogView实例
        return StemEditDialogView(binding, reduce) { childFragmentManager }
    }

    // 创建自定义 Dialog，失败时回退到默认实现
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialogHelper = tryCatchWithHandler({
            ToggleableDialog(requireContext(), SystemBarStyle.transparent(0), SystemBarStyle.transparent(0))
        }, null)
        // The nullable result falls back to the framework dialog; the toggle flags below are then
        // skipped, because every use casts with as?.
        return dialogHelper ?: super.onCreateDialog(savedInstanceState)
    }


    override fun createViewModel(): BaseMVIViewModel = ViewModelProvider(this).get(StemEditDialogViewModel::class.java).also {
        // setRepo is called inside a coroutine on viewModelScope; with no repo set, nothing is
        // passed.
        repo?.let { repo -> it.viewModelScope.launch { it.setRepo(repo) } }
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // An already-added fragment is re-shown through its existing dialog instead of a new
        // transaction, and the enter animation is replayed each time.
        if (isAdded)  {
            // 启用 Dialog 的 show 操作
            (dialog as? ToggleableDialog)?.showEnabled = true

            // 显示 Dialog
            dialog?.show()
            // 启动进场动画
            playEnterAnimation()
            // 设置系统栏样式
            dialog?.window?.let {
                it.setTransparentSystemBars(SystemBarStyle.transparent(0), SystemBarStyle.transparent(0))
            }
            return
        }
        super.show(manager, "StemEditDialog")
    }

    /**
     * Hides instead of dismissing, so the fragment stays added and the next show() takes the
     * re-show path; only a thrown exception leads to dismiss.
     */
    private fun hideDialogSafely() {
        try {
            // 启用 Dialog 的 hide 操作
            (dialog as? ToggleableDialog)?.hideEnabled = true
            dialog?.window?.let {
                // 设置系统栏样式
                it.setTransparentSystemBars(SystemBarStyle.transparentImmerse(0, 0), SystemBarStyle.transparentImmerse(0, 0))
            }
            dialog?.hide()
        } catch (e: Exception) {
            dialog?.window?.let {
                // 设置系统栏样式
                it.setTransparentSystemBars(SystemBarStyle.transparentImmerse(0, 0), SystemBarStyle.transparentImmerse(0, 0))
            }
            dismiss()
        }
    }

    override fun handleUIAction(uiAction: ViewAction): Boolean {
        // Only BaseQueryActionHandler actions close the dialog; every action still returns false.
        if (uiAction is BaseQueryActionHandler) {
            tryCatchWithHandler({
                // Without a view lifecycle owner there is nothing to animate, so the dialog is
                // hidden at once.
                nullableViewLifecycleOwner?.apply {
                    // The coroutine waits for the fader's exit before hiding, so the dialog stays
                    // visible while it animates out.
                    lifecycleScope.launch {
                        // 从当前高度缩放到0
                        containerAnimator?.let {
                            // Cancelling first stops any enter run still in progress before the
                            // animator is reversed to run 1 to 0.
                            it.animator.cancel()
                            it.animator.setFloatValues(1f, 0f)
                            it.animator.start()
                        }
                        // 执行退场动画
                        dialogHelper?.awaitExit()
                        // 退场动画完成后隐藏Dialog
                        hideDialogSafely()
                    }
                } ?: run { hideDialogSafely() }
            }, null)
        }
        return false
    }

    override fun handleUiEvent(uiEvent: UiEvent): Boolean {
        return false
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onStart() {
        // Only the first start plays the enter animation here; later openings get it from show().
        if (firstStart) {
            firstStart = false
            super.onStart()
            playEnterAnimation()
        } else {
            (dialog as? ToggleableDialog)?.showEnabled = false
            // showEnabled is false only while super.onStart() runs, so the dialog show performed
            // by DialogFragment's onStart is suppressed; explicit show() calls still work
            // afterwards.
            super.onStart()
            (dialog as? ToggleableDialog)?.showEnabled = true
        }
    }

    override fun onStop() {
        (dialog as? ToggleableDialog)?.hideEnabled = false
        // hideEnabled is false only while super.onStop() runs, so DialogFragment's own hide on
        // stop is suppressed and hiding stays under hideDialogSafely's control.
        super.onStop()
        (dialog as? ToggleableDialog)?.hideEnabled = true
    }

    /**
     * 播放进场动画
     */
    private fun playEnterAnimation() {
        // The fader and the container animator start together; cancel resets a running exit before
        // the 0 to 1 run.
        dialogHelper?.startEnterAnimation()
        // 启动缩放动画
        containerAnimator?.let {
            it.animator.cancel()
            it.animator.setFloatValues(0f, 1f)
            it.animator.start()
        }
    }
}
