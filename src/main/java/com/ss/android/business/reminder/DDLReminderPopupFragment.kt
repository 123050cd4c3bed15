/*
 * Shows the deadline reminder as a bottom-sheet popup that hosts a popup-styled
 * DDLReminderFragment as its child content. The child's load state drives the popup: content
 * triggers a delayed show, loading keeps waiting, and any other state dismisses it. A sheet
 * callback, registered when the initial state is requested, dismisses the popup on one state and
 * hides the keyboard on another. The popup window is made non-focusable so the keyboard is never
 * raised by it.
 */
package com.ss.android.business.reminder

import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.PopupWindow
import app.common.base.param
import com.welsato.h.user_settings.proto.PB_IUserSettings.FeatureType
import com.welsato.h.user_settings.proto.PB_IUserSettings.UsedFlag
import com.ss.android.ui_standard.bottomsheet.BaseBottomSheetPopupFragment
import com.ss.android.ui_standard.bottomsheet.PagerBottomSheetBehavior
import com.ss.android.ui_standard.bottomsheet.PagerPopupFragment
import com.ss.android.common.utility.ui.KeyBoardUtils
import com.ss.commonbusiness.context.load.CommonLoadState

class DDLReminderPopupFragment : BaseBottomSheetPopupFragment() {

    val bottomSheetCallback2 = object : PagerBottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            // These state codes come from PagerBottomSheetBehavior, and every other state is
            // ignored.
            if (newState == 5) {
                dismiss()
            } else if (newState == 1) {
                KeyBoardUtils.hideKeyboard(context)
            }
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {
        }
    }

    init {
        param(PagerPopupFragment.Param(true, false))
        param(BaseBottomSheetPopupFragment.Param(false, 0.7f))
    }

    override fun onPopupWindowCreated(window: PopupWindow) {

        // 不拉起键盘，点击其他位置收起键盘不要关闭弹窗
        popupWindow?.isFocusable = false
        popupWindow?.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN
    }

    override fun createContent(container: FrameLayout) {
        childFragmentManager.beginTransaction().apply {
            add(container.id, DDLReminderFragment().apply {
                param(DDLReminderFragment.Param(DDLReminderFragment.Style.POPUP))
                // Going back from the child dismisses this whole popup, not only the child.
                backCallback = {
                    this@DDLReminderPopupFragment.dismiss()
                }
                // Marks the reminder red-dot feature as used as soon as the content fragment is
                // built.
                ReminderViewModel.putUsedFeature(FeatureType.ReminderRedDot, UsedFlag.UsedYes)
                // The observer is bound to this popup's view lifecycle, so updates stop once its
                // view is destroyed.
                viewModel.loadStateData.observe(this@DDLReminderPopupFragment.viewLifecycleOwner) {
                    when (it) {
                        CommonLoadState.Content -> this@DDLReminderPopupFragment.showWithDelay()
                        CommonLoadState.Loading -> return@observe
                        else -> this@DDLReminderPopupFragment.dismiss()
                    }
                }
            }, null)
        }.commit()
    }

    override fun getInitialState(behavior: PagerBottomSheetBehavior<FrameLayout>?): Int {
        super.getInitialState(behavior)
        // With a null behavior the callback is never registered, so sheet states neither dismiss
        // the popup nor hide the keyboard.
        behavior?.addBottomSheetCallback(bottomSheetCallback2)
        return 3
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
