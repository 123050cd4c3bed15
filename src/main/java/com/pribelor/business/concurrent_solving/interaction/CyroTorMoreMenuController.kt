/*
 * Builds and shows a bottom action sheet with optional share and feedback rows, each included only
 * when its feature check passes. show gets a fragment manager from the provider at call time and
 * does nothing if it returns null. It dismisses the sheet it showed before, then builds a new one.
 * A row click runs the caller's callback and then closes the sheet that row belongs to. The newest
 * sheet is kept in actionSheet so the next show call can close it.
 */
package com.pribelor.business.concurrent_solving.interaction

import android.widget.LinearLayout
import androidx.fragment.app.FragmentManager
import com.renvenia.android.h.intelligence.R
import com.ss.android.common.utility.extension.getDimenPixelSize
import com.ss.android.infrastructure.downgrade.AvailableChecker
import com.ss.android.ui_standard.actionsheet.ActionSheetTemplates.ActionSheetTemplate
import com.ss.android.ui_standard.actionsheet.ActionSheetTemplates
import com.ss.android.ui_standard.actionsheet.DefaultGActionSheet
import com.ss.android.ui_standard.actionsheet.TemplateActionSheet
import com.ss.android.ui_standard.widgets.ActionItemView
import ui.click.setOnClickBlock

class CyroTorMoreMenuController(
    private val fragmentManagerProvider: () -> FragmentManager?,
    private val onShareClicked: () -> Unit,
    private val onFeedbackClicked: () -> Unit
) {
    /**
     * Set by show to the newest sheet; this class never clears it when the sheet closes, so it may
     * point to a sheet that is already dismissed.
     */
    var actionSheet: TemplateActionSheet? = null

    fun show(shareEnabled: Boolean) {
        val manager = fragmentManagerProvider() ?: return
        // Closing the earlier sheet first means repeated show calls leave only one menu from this
        // controller on screen.
        actionSheet?.dismissSheet()
        // The click handlers close the sheet they belong to, not a later one.
        lateinit var menu: DefaultGActionSheet
        val sheet = ActionSheetTemplates.createTemplateSheet(
            template = ActionSheetTemplate.ContentTemplate(
                contentViewGenerator = { context ->
                    LinearLayout(context).apply {
                        orientation = LinearLayout.VERTICAL
                        setPadding(
                            0,
                            0,
                            0,
                            getDimenPixelSize(R.dimen.ui_standard_action_item_bottom_margin)
                        )
                        // When the share feature is off the row is left out; when it is on but
                        // shareEnabled is false, the row still appears at half opacity, disabled
                        // and with no click handler.
                        if (AvailableChecker.run { AvailableChecker.Feature.SHARE.isEnabled() }) {
                            addView(
                                ActionItemView(context).apply {
                                    setRightArrowVisible(false)
                                    setTitle(R.string.ui_standard_share)
                                    ActionItemView.setIconResource(this, R.drawable.common_share_icon)
                                    isEnabled = shareEnabled
                                    alpha = if (shareEnabled) 1f else 0.5f
                                    if (shareEnabled) {
                                        setOnClickBlock {
                                            onShareClicked()
                                            menu.dismissSheet()
                                        }
                                    }
                                }
                            )
                        }
                        // The feedback row has no enabled flag and shows whenever its feature
                        // check passes; if both checks fail, the sheet holds only the empty padded
                        // layout.
                        if (AvailableChecker.run { AvailableChecker.Feature.FEEDBACK.isEnabled() }) {
                            addView(
                                ActionItemView(context).apply {
                                    setRightArrowVisible(false)
                                    setTitle(R.string.flutter_feedback)
                                    ActionItemView.setIconResource(this, R.drawable.ui_standard_feedback)
                                    setOnClickBlock {
                                        onFeedbackClicked()
                                        menu.dismissSheet()
                                    }
                                }
                            )
                        }
                    }
                }
            ),
            fullscreen = false
        )
        menu = sheet
        actionSheet = sheet
        // TAG is the fragment tag the sheet is added under.
        sheet.show(manager, TAG)
    }

    private companion object {
        const val TAG = "more_option"
    }
}
