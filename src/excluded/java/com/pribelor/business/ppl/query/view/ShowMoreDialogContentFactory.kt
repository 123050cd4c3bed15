/*
 * Builds the more action sheet's content as a vertical list holding a share item and a feedback
 * item, each added only if its feature is available, so the list can end up empty with only its
 * bottom padding. Each item sends its UI action to the result view and then dismisses the sheet.
 */
package com.pribelor.business.ppl.query.view

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import ui.click.setOnClickBlock
import com.renvenia.android.h.intelligence.R
import com.pribelor.business.ppl.query.uilayer.contract.UIAction
import com.ss.android.common.utility.extension.dimenPixelSize
import com.ss.android.infrastructure.downgrade.AvailableChecker
import com.ss.android.ui_standard.actionsheet.DefaultGActionSheet
import com.ss.android.ui_standard.widgets.ActionSheetItemView
import kotlin.jvm.internal.Ref
import uievent.ShowMoreDialogUiEvent

internal class ShowMoreDialogContentFactory(
    private val uiEvent: ShowMoreDialogUiEvent,
    private val view: QueryResultView,
    private val moreDialog: Ref.ObjectRef<DefaultGActionSheet>,
) : (Context) -> View {

    override operator fun invoke(context: Context) : View {
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(0, 0, 0, dimenPixelSize(R.dimen.ui_standard_action_item_bottom_margin))
            if (AvailableChecker.isAvailable(AvailableChecker.Feature.SHARE)) {
                ActionSheetItemView(context).apply {
                    applyDefaultStyle()
                    setTitle(R.string.ui_standard_share)
                    ActionSheetItemView.setIcon(this, R.drawable.common_share_icon)
                    // A shareEnabled of false or null only dims the item to half opacity; tapping
                    // it still sends ShareClick.
                    if (uiEvent.shareEnabled != true) {
                        alpha = 0.5f
                    }
                    setOnClickBlock {
                        view.onUiAction(UIAction.ShareClick)
                        // Dismissal follows the action, so the view receives the click before the
                        // sheet closes.
                        moreDialog.element.dismissSheet()
                    }
                }.let { addView(it) }
            }
            if (AvailableChecker.isAvailable(AvailableChecker.Feature.FEEDBACK)) {
                ActionSheetItemView(context).apply {
                    applyDefaultStyle()
                    setTitle(R.string.flutter_feedback)
                    ActionSheetItemView.setIcon(this, R.drawable.ui_standard_feedback)
                    setOnClickBlock {
                        view.onUiAction(UIAction.FeedbackClick)
                        moreDialog.element.dismissSheet()
                    }
                }.let {
                    addView(it)
                }
            }
        }
    }
}
