/*
 * Builds a bottom action sheet with a vertical list of up to three items: calculator, clear chat
 * history and report. The calculator item appears only when the calculator data is switched on and
 * has a non-blank url. The other two items are interactive only when
 * `MoreActionConfig.isEnableMoreAction()` is true. Otherwise they are drawn at 40% alpha with no
 * click handler. Clearing history goes through a confirmation dialog before the caller's
 * `cleanAction` runs. Every click records an event through `trackAction`, which needs the sheet to
 * be attached to an activity.
 */
package com.ss.android.business.main

import android.content.Context
import android.view.View
import android.widget.LinearLayout

import com.bytedance.android.ehi.ui.view.dialog.GDialogTemplates
import com.bytedance.android.ehi.ui.view.utils.ColorAlphaUtils as ColorUtils
import com.renvenia.android.h.intelligence.R
import com.welsato.common.track.TrackUtils
import com.ss.android.common.utility.extension.resColor
import com.ss.android.common.utility.extension.resDimen
import com.ss.android.common.utility.extension.resString
import com.ss.android.ui_standard.actionsheet.DefaultGActionSheet
import com.ss.android.ui_standard.widgets.ActionItemView as ActionSheetItem
import com.ss.commonbusiness.context.BaseActivity

import toast.ToastHelper
import photo.question.PhotoSearchServiceProxy
import config.MoreActionConfig
import ui.click.setOnClickBlock
import router.Router

/**
 * `cleanAction` runs only after the user confirms in the dialog, and after both the dialog and the
 * sheet have been dismissed.
 */
class MainPageMoreActionDialog(
    private val cleanAction: () -> Unit
) : DefaultGActionSheet(hasDivider = true, contentAlign = 2) {

    /**
     * Returns a single container view. Null layout params leave its sizing to the base sheet.
     */
    override fun createContentViews(context: Context): List<Pair<View, LinearLayout.LayoutParams?>> {
        val view = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(0, 0, 0, resDimen(R.dimen.ui_standard_action_item_bottom_margin))
            // The livedata value is read once, when the views are built, so later calculator
            // changes do not affect an open sheet.
            val calculatorInfo = PhotoSearchServiceProxy.instance.calculatorLivedata?.value
            // For example, switch on with a null or blank url means `isNullOrBlank()` is true and
            // the item is skipped.
            if (calculatorInfo != null && calculatorInfo.switch &&
                calculatorInfo.url.isNullOrBlank().not()
            ) {
                val calculatorItem = ActionSheetItem(context).apply {
                    setRightArrowVisible(false)
                    setTitle(R.string.common_calcutator)
                    setIcon(1.0F, R.drawable.ic_home_chat_calculator)
                }
                addView(calculatorItem)
                calculatorItem.setOnClickBlock {
                    trackAction("calculator")
                    Router.build(context, "pribelor://calculator_page")
                        .start()
                    this@MainPageMoreActionDialog.dismissSheet()
                }
            }
            val cleanItem = ActionSheetItem(context).apply {
                setRightArrowVisible(false)
                setTitle(R.string.home_chat_clear_history)
                setIcon(1.0F, R.drawable.ic_chat_clear_context)
            }
            addView(cleanItem)
            // The enable flag is checked separately for this item and again for the report item.
            if (MoreActionConfig.isEnableMoreAction()) {
                cleanItem.setTitleColor(resColor(R.color.ui_standard_color_grey_text1))
                cleanItem.setOnClickBlock {
                    trackAction("clean_chat_history")
                    // The dialog is attached to this sheet's child fragment manager. Cancel closes
                    // only the dialog. Confirm records `confirm_clean`, closes the dialog and then
                    // the sheet, and calls `cleanAction` last.
                    GDialogTemplates.createDialog(
                        GDialogTemplates.Template.TitleMessageDualButtonTemplate(
                            title = resString(R.string.home_chat_clear_history_dialog_title),
                            message = resString(R.string.home_chat_clear_history_dialog_desc),
                            leftBtnMessage = resString(R.string.home_chat_clear_history_dialog_cancel),
                            rightBtnMessage = resString(R.string.home_chat_clear_history_dialog_confirm),
                            onLeftBtnClick = { it.dismiss() },
                            onRightBtnClick = {
                                trackAction("confirm_clean")
                                it.dismiss()
                                dismissSheet()
                                cleanAction()
                            }
                        )
                    ).show(this@MainPageMoreActionDialog.childFragmentManager, "")
                }
            } else {
                // Disabled state gets a dimmed title and icon. With no click block set, taps do
                // nothing.
                cleanItem.setTitleColor(ColorUtils.withAlpha(
                    0.4f,
                    resColor(R.color.ui_standard_color_grey_text1)
                ))
                cleanItem.setIcon(
                    0.4f,
                    R.drawable.ic_chat_clear_context
                )
            }
            val reportItem = ActionSheetItem(context).apply {
                setRightArrowVisible(false)
                setTitle(R.string.gauth_free_report_title)
            }
            addView(reportItem)
            if (MoreActionConfig.isEnableMoreAction()) {
                reportItem.setTitleColor(resColor(R.color.ui_standard_color_grey_text1))
                reportItem.setIcon(1.0F, R.drawable.ic_chat_report)
                // A report tap only records the event and shows a confirmation toast; no report
                // data is sent from here.
                reportItem.setOnClickBlock {
                    trackAction("report")
                    ToastHelper.show(
                        ToastHelper.Options.create(),
                        resString(R.string.gauth_free_report_received)
                    )
                    // The sheet is closed only when it has a parent fragment. Shown from an
                    // activity without one, it stays open after the toast.
                    if (this@MainPageMoreActionDialog.parentFragment?.childFragmentManager != null) {
                        this@MainPageMoreActionDialog.dismissSheet()
                    }
                }
            } else {
                reportItem.setTitleColor(ColorUtils.withAlpha(
                    0.4f,
                    resColor(R.color.ui_standard_color_grey_text1)
                ))
                reportItem.setIcon(
                    0.4f,
                    R.drawable.ic_chat_report
                )
            }
        }
        return listOf(view to null)
    }

    /**
     * `requireActivity()` throws if the sheet is detached. The activity is passed as the source
     * only if it is a `BaseActivity`, and as null otherwise.
     */
    fun trackAction(action: String) {
        val activity = requireActivity()
        TrackUtils.trackEvent(
            source = activity as? BaseActivity,
            eventName = action,
            pageInfo = "more_tool_popup"
        )
    }
}
