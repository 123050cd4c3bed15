/*
 * Shows a full-screen dialog where the user picks interests. The picking UI lives in a child
 * GauthAIInterestsPickFragment, and this fragment reacts to the load, selection and submit
 * LiveData of GauthAIInterestsPickViewModel. onViewCreated wires the views, adds the child picker
 * only on first creation, registers the observers and then starts the load. Confirming submits
 * only a complete selection; otherwise it shows a toast with the minimum count. The close button
 * and back both go through handleBackPress, which asks for confirmation when there are complete,
 * unsaved changes, and both paths do nothing while a submit is in flight.
 */
package com.pribelor.business.gauth_ai.guide

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.bytedance.android.ehi.ui.view.constant.UIThemeMode
import com.renvenia.android.h.intelligence.R
import com.ss.commonbusiness.context.BaseActivity
import kotlinx.android.synthetic.main.gauth_ai_interests_fragment.*
import shared.analytics.event.log.EventLogger
import shared.business.ai.guide.track.InterestsTracker
import edu.platform.ui.view.dialog.alert.confirm.ConfirmDialog
import shared.foundation.kit.applyStatusbarMargin
import shared.foundation.kit.click
import shared.foundation.kit.scaleClick
import shared.foundation.kit.string
import shared.foundation.kit.system.device.util.StatusBarUtils
import shared.foundation.kit.system.device.util.VibratorHelper
import theme.ThemeModeHost as ThemeAware
import app.common.ui.widget.toast.view.ToastFactory as CommonToast
import com.ss.commonbusiness.context.BaseDialogFragment
import shared.widget.dialog.support.DialogSetupHelper

class GauthAIInterestsFragment : BaseDialogFragment() {

    /**
     * viewModels() scopes this view model to this fragment, so it survives configuration changes
     * along with the fragment.
     */
    val viewModel: GauthAIInterestsPickViewModel by viewModels()

    /**
     * Kept so that repeated back presses reuse the check for a showing dialog instead of stacking
     * new ones, and so onDestroy can close it.
     */
    var alertDialog: ConfirmDialog? = null

    override fun fragmentLayoutId(): Int = R.layout.gauth_ai_interests_fragment

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.applyStatusbarMargin(StatusBarUtils.getStatusBarHeight(context))//适配状态栏高度
        bottomButton?.let {
            it.text = string(R.string.Gauthai_introduction_page_2_interests_select_get_started)
            // The scale argument is 0.92f only when the selection is already complete, else 1f;
            // updateBottomButton recomputes it whenever the selection changes.
            it.scaleClick(
                it,
                if (viewModel.isSelectionComplete()) 0.92f else 1f,
                View.OnClickListener { confirmInterests() }
            )
        }
        errorLayout?.let {
            it.themeMode = UIThemeMode.DARK
            // Retry reruns loadInterests, whose outcome comes back through the loadStateLive
            // observer below.
            it.btn?.click { viewModel.loadInterests() }
            it.textView?.text = string(R.string.Gauthai_interest_page_failed)
        }
        ivClose?.let {
            it.click { handleBackPress() }
        }
        // The child is added only on first creation; after recreation the fragment manager
        // restores the existing child, so adding again would put a second picker in the container.
        if (savedInstanceState == null) (childFragmentManager.beginTransaction()).let { transaction ->
            transaction.add(R.id.interestsPickLayout, GauthAIInterestsPickFragment.newInstance(false))
            transaction.commit()
        }
        // SUCCEED shows the picker and button, ERROR hides both and shows the error layout; any
        // other state leaves the visibility untouched.
        viewModel.loadStateLive.observe(viewLifecycleOwner) {state->
            when(state){
                LOAD_STATE.SUCCEED->{
                    interestsPickLayout?.visibility = View.VISIBLE
                    bottomButton?.visibility = View.VISIBLE
                    errorLayout?.visibility = View.GONE
                }
                LOAD_STATE.ERROR->{
                    interestsPickLayout?.visibility = View.GONE
                    bottomButton?.visibility = View.GONE
                    errorLayout?.loadError()
                }
                else -> {}
            }
        }
        // The emitted value is ignored; the button style depends only on isSelectionComplete.
        viewModel.selectedIdsLive.observe(viewLifecycleOwner) {
            updateBottomButton(viewModel.isSelectionComplete())
        }
        // A failed submit only toasts and keeps the dialog open, so the user can tap confirm
        // again.
        viewModel.submitStateLive.observe(viewLifecycleOwner) { state ->
            when (state) {
                LOAD_STATE.SUCCEED -> {
                    dismiss()
                }
                LOAD_STATE.ERROR -> {
                    CommonToast.create(activity)
                        .show(string(R.string.Gauthai_topic__interests_pick_get_more_error_message))
                }
                else -> {}
            }
        }
        // Loading starts after every observer is registered.
        viewModel.loadInterests()
        EventLogger.logShow(activity as? BaseActivity,
            params = mapOf(
            "item_type" to "gauth_ai_interest_point_management"
        ))
    }


    fun handleBackPress() {
        // Ignoring close during a submit keeps the dialog from vanishing before submitStateLive
        // reports the result.
        if (viewModel.isSubmitting()) return
        val selectedList = viewModel.selectedIdsLive.value
        EventLogger.logClick(activity as? BaseActivity,
            params = hashMapOf(
            "item_type" to "gauth_ai_interest_point_management",
            "button_type" to "close",
        ).apply {
            selectedList?.let {
                // Formats the ids as a bracketed list; for example, ids 3 and 7 give "[3,7]". The
                // key is absent when the LiveData has no value yet.
                this.put("interest_point", selectedList.joinToString(",", "[", "]"))
            }
        })
        // The prompt appears only for changed and valid selections; with no changes or an
        // incomplete selection the dialog closes at once and the edit is dropped.
        if (viewModel.hasChanges() && viewModel.isSelectionComplete()) {
            if(alertDialog?.isShowing == true){
                return
            }
            activity?.let { hostActivity ->
                val themeMode = (hostActivity as? ThemeAware)?.themeMode ?: UIThemeMode.LIGHT
                val themeResId = if (themeMode == UIThemeMode.DARK) {
                    R.style.ehi_ui_alert_theme_dark
                } else {
                    R.style.ehi_ui_alert_theme_light
                }
                val dialog = ConfirmDialog(hostActivity)
                dialog.themeResId = themeResId
                // When the helper returns true, cancelling and outside taps are also turned off
                // directly on the dialog.
                if (DialogSetupHelper.applyCancelable(dialog, false, false)) {
                    dialog.setCanceledOnTouchOutside(false)
                    dialog.setCancelable(false)
                }
                dialog.setTitleText(string(R.string.Gauthai_introduction_page_2_exit_title))
                dialog.setContentText(string(R.string.Gauthai_introduction_page_2_exit_desc))
                dialog.addAction(getString(R.string.Gauthai_introduction_page_2_exit_stay)) {
                    InterestsTracker.logButtonClick(
                        activity as? BaseActivity,
                        "point_management_quit_intercept",
                        "stay"
                    )
                    it.dismiss()
                }
                dialog.addAction(getString(R.string.Gauthai_introduction_page_2_exit_exit)) {
                    InterestsTracker.logButtonClick(
                        activity as? BaseActivity,
                        "point_management_quit_intercept",
                        "exit_now"
                    )
                    it.dismiss()
                    // Closes the confirmation first, then this fragment, leaving the changes
                    // unsaved.
                    dismiss()
                }
                alertDialog = dialog
                alertDialog?.show()
                EventLogger.logShow(activity as? BaseActivity,
                    params = mapOf(
                    "item_type" to "point_management_quit_intercept"
                ))
            }
        } else {
            dismiss()
        }
    }

    fun confirmInterests() {
        if (viewModel.isSubmitting()) return
        // The vibration fires on every tap that is not blocked by a running submit, even when the
        // selection is still too small.
        VibratorHelper.vibrate()
        if (viewModel.isSelectionComplete()) {
            viewModel.submit()

        } else {
            CommonToast.create(activity).show(
                string(
                    R.string.gauth_ai_interests_pick_error,
                    viewModel.pickMinCount
                )
            )
            EventLogger.logShow(activity as? BaseActivity,
                params = mapOf(
                "item_type" to "select_interest_point_error_toast"
            ))
        }
        // The click is logged whether a submit started or the error toast was shown.
        val selectedList = viewModel.selectedIdsLive.value
        EventLogger.logClick(
            activity as? BaseActivity,
            params = hashMapOf(
                "item_type" to "gauth_ai_interest_point_management",
                "button_type" to "confirm_interest",
            ).apply {
            selectedList?.let {
                this.put("interest_point", selectedList.joinToString(",", "[", "]"))
            }
        })
    }

    /**
     * Both the style and the click listener are reapplied so the press scale matches the current
     * completeness.
     */
    fun updateBottomButton(isSelectionComplete: Boolean) {
        bottomButton?.let {
            if (isSelectionComplete) {
                it.applyStyle(R.style.gauth_ai_common_btn_without_press_state)

            } else {
                it.applyStyle(R.style.gauth_ai_common_btn_grey_clickable)
            }
            it.scaleClick(
                it,
                if (isSelectionComplete) 0.92f else 1f,
                View.OnClickListener { confirmInterests() }
            )
        }
    }
    override fun onDestroy() {
        super.onDestroy()
        // The ConfirmDialog is built on the host activity rather than this fragment, so it is
        // dismissed here to keep it from outliving the fragment.
        if (alertDialog?.isShowing == true) {
            alertDialog?.dismiss()
            alertDialog = null
        }
    }
    override fun onBackPressed(): Boolean {
        handleBackPress()
        // Always consumes back; handleBackPress alone decides whether the dialog closes.
        return true

    }

    companion object {
        fun newInstance() = GauthAIInterestsFragment()
    }
}
