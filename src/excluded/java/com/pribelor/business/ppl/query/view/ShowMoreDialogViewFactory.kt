/*
 * Builds the content view of the more action sheet: a vertical list holding a share item and a
 * feedback item. Each item is included only when its feature's ordinal is absent from the
 * settings' disabled set. Clicking an item dispatches the matching action to the query result view
 * and dismisses the sheet held in the shared reference. The creator must fill that reference
 * before any click, or the click throws UninitializedPropertyAccessException.
 */
package com.pribelor.business.ppl.query.view

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import com.renvenia.android.h.intelligence.R
import com.ss.android.infrastructure.downgrade.AvailableChecker
import com.ss.android.infrastructure.settings.SettingManagerDelegator
import com.ss.android.ui_standard.actionsheet.DefaultGActionSheet
import common.app.module.business.page.query.event.QueryActions
import common.app.module.business.page.query.event.ShowMoreUiEvent
import common.base.core.ui.item.ItemView
import common.base.core.utils.android.resource.ResourceUtils
import helper.view.ViewExtensions
import kotlin.jvm.internal.Ref

class ShowMoreDialogViewFactory(
    private val uiEvent: ShowMoreUiEvent,
    private val view: QueryResultView,
    private val moreDialog: Ref.ObjectRef<DefaultGActionSheet?>
) : (Context) -> View {
    override fun invoke(context: Context): View {
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            // Only bottom padding is set, taken from the standard action item margin dimension.
            setPadding(
                0,
                0,
                0,
                ResourceUtils.getDimenPixelSize(R.dimen.ui_standard_action_item_bottom_margin)
            )

            if (!SettingManagerDelegator.commonSetting().disabledFeatures.contains(AvailableChecker.Feature.SHARE.ordinal)) {
                addView(ItemView(context).also {
                    it.setShowArrow(false)
                    it.setTitle(R.string.ui_standard_share)
                    it.setIcon(R.drawable.common_share_icon)
                    // Share is dimmed to half opacity unless shareEnabled is exactly true, so null
                    // also dims it; it stays clickable either way.
                    if (uiEvent.shareEnabled != true) {
                        it.alpha = 0.5f
                    }

                    // The action is dispatched before the sheet is dismissed.
                    ViewExtensions.setClickListener(it) {
                        view.reduce(QueryActions.ShareClick)
                        (moreDialog.element
                            ?: throw UninitializedPropertyAccessException("lateinit property moreDialog has not been initialized")).dismiss()
                    }
                })
            }
            // Checked independently of share, so the sheet may hold both items, one item or none.
            if (!SettingManagerDelegator.commonSetting().disabledFeatures.contains(AvailableChecker.Feature.FEEDBACK.ordinal)) {
                addView(ItemView(context).also {
                    it.setShowArrow(false)
                    it.setTitle(R.string.flutter_feedback)
                    it.setIcon(R.drawable.ui_standard_feedback)
                    ViewExtensions.setClickListener(it) {
                        view.reduce(QueryActions.FeedbackClick)
                        (moreDialog.element
                            ?: throw UninitializedPropertyAccessException("lateinit property moreDialog has not been initialized")).dismiss()
                    }
                })
            }
        }
    }
}
