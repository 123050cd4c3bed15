/*
 * Builds the body of the "more" action sheet: a vertical list holding a share row and a feedback
 * row, each added only when AvailableChecker reports its feature enabled. Each row's click sends
 * an action to the query result view's listener and then dismisses the sheet through the shared
 * Ref.ObjectRef. The ref is read at click time, so it must hold the sheet before any row is
 * tapped.
 */
package com.pribelor.business.fullpage.query.view

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import app.event3.ShowMoreDialogUIEvent
import com.renvenia.android.h.intelligence.R
import com.pribelor.business.fullpage.query.uilayer.contract.UIAction
import com.ss.android.common.utility.extension.dimenToPx
import com.ss.android.infrastructure.downgrade.AvailableChecker
import com.ss.android.ui_standard.actionsheet.DefaultGActionSheet
import com.ss.android.ui_standard.widgets.ActionItemView
import kotlin.jvm.internal.Ref
import ui.click.setOnClickBlock

class MoreDialogContentFactory(
    private val uiEvent: ShowMoreDialogUIEvent,
    private val queryResultView: QueryResultView,
    private val moreDialog: Ref.ObjectRef<DefaultGActionSheet>
) : (Context) -> View {
    override fun invoke(context: Context): View {
        val container = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            // Only bottom padding is set, giving space below the last row.
            setPadding(0, 0, 0, dimenToPx(R.dimen.ui_standard_action_item_bottom_margin))
        }

        if (AvailableChecker.isEnabled(AvailableChecker.Feature.SHARE)) {
            val cellView = ActionItemView(context).apply {
                setRightArrowVisible(false)
                setTitle(R.string.ui_standard_share)
                setIconResource(R.drawable.common_share_icon)
                // Both null and false dim the row to half opacity; the click handler is still
                // attached, so a dimmed row stays tappable.
                if (uiEvent.isShareable != true) alpha = 0.5f
            }
            cellView.setOnClickBlock {
                    // 关闭弹窗
                    queryResultView.uiActionListener.invoke(UIAction.CloseSourcePanelAction)
                    // The action is dispatched before the dismiss, so the listener runs while the
                    // sheet is still open.
                    moreDialog.element.dismiss()
                }
                container.addView(cellView)
            }

            if (AvailableChecker.isEnabled(AvailableChecker.Feature.FEEDBACK)) {
                val cellView = ActionItemView(context).apply {
                    setRightArrowVisible(false)
                    setTitle(R.string.flutter_feedback)
                    setIconResource(R.drawable.ui_standard_feedback)
                }
                cellView.setOnClickBlock {
                    queryResultView.uiActionListener.invoke(UIAction.ClickAskTutorAction).also {
                        // Here also() makes the dismiss run only after the listener call returns.
                        moreDialog.element.dismiss()
                    }
                }
                container.addView(cellView)
            }

            // With both features disabled, this is an empty padded container.
            return container

    }
}
