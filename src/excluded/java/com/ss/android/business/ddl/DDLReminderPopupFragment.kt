/*
 * Shows the reminder screen as a bottom-sheet popup. The constructor attaches the popup and sheet
 * params. createContent then embeds a DDLReminderFragment in popup style, records the reminder red
 * dot as used, and watches the child's load state to decide whether the popup appears at all. The
 * window never takes focus and keeps the keyboard hidden, and the sheet callback hides the
 * keyboard during drags and dismisses the popup once the sheet is hidden.
 */
package com.ss.android.business.ddl

import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.PopupWindow
import androidx.lifecycle.Observer
import com.welsato.h.user_settings.proto.PB_IUserSettings.FeatureType
import com.welsato.h.user_settings.proto.PB_IUserSettings.UsedFlag
import com.ss.android.ui_standard.bottomsheet.BaseBottomSheetPopupFragment
import com.ss.android.ui_standard.bottomsheet.PagerBottomSheetBehavior
import com.ss.android.ui_standard.bottomsheet.PagerPopupFragment
import com.ss.commonbusiness.context.load.CommonLoadState
import app.core.base.business.common.util.ViewUtils
import app.core.base.infra.utility.keyboard.hideKeyboard

class DDLReminderPopupFragment : BaseBottomSheetPopupFragment() {

    /**
     * Both params are attached while the fragment is constructed, so they are already present
     * before any lifecycle callback runs.
     */
    init {
        ViewUtils.putParam(this, PagerPopupFragment.Param(true, false))
        ViewUtils.putParam(this, BaseBottomSheetPopupFragment.Param(false, 0.7f))
    }
    
    override fun configPopupWindow(popupWindow: PopupWindow) {
        // A window that is not focusable, with the keyboard state always hidden, keeps the soft
        // keyboard from opening over the sheet.
        getPopupWindow()?.isFocusable = false
        getPopupWindow()?.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN
    }

    override fun createContent(bottomSheetContainer: FrameLayout) {
        val transaction = childFragmentManager.a()
        val mContainerId = bottomSheetContainer.id
        val fragment = DDLReminderFragment()
        ViewUtils.putParam(fragment, DDLReminderFragment.Param(style = DDLReminderFragment.Style.POPUP))
        // The child can close its host this way, because its dismiss request ends the whole popup.
        fragment.setDismissCallback { dismiss() }
        // Opening the popup counts as using the reminder red dot, and this is recorded before any
        // load result arrives.
        fragment.viewModel().updateUsedFlag(FeatureType.ReminderRedDot, UsedFlag.UsedYes)
        fragment.viewModel().loadState().a(viewLifecycleOwner, Observer {
            // The popup is shown only after content has loaded. Loading keeps waiting, and any
            // other state closes the popup without showing it.
            when(it) {
                CommonLoadState.Loading -> return@Observer
                CommonLoadState.Content -> {
                    showPopup()
                }
                else -> dismiss()
            }
        })
        transaction.a(mContainerId, fragment, null);
        transaction.a();
    }

    override fun initBehavior(bottomSheetBehavior: PagerBottomSheetBehavior<FrameLayout>?): Int {
        super.initBehavior(bottomSheetBehavior)
        // Sheet state changes are routed to bottomSheetCallback below, which links dragging and
        // hiding to the keyboard and to dismissal.
        bottomSheetBehavior?.setBottomSheetCallback(bottomSheetCallback)
        // expanded
        return 3
    }

    val bottomSheetCallback = object : PagerBottomSheetBehavior.BottomSheetCallback {
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            when (newState) {
                // dragging
                1 -> {
                    // context is null once the fragment is detached, and the keyboard call is then
                    // skipped.
                    context?.hideKeyboard()
                }
                // hidden
                5 -> {
                    // Dragging the sheet fully away ends the popup the same way as the child's
                    // dismiss callback.
                    dismiss()
                }
            }
        }

        // Slide offsets are ignored, and only settled states are acted on.
        override fun onSlide(bottomSheet: View, slideOffset: Float) {
        }
    }

}
