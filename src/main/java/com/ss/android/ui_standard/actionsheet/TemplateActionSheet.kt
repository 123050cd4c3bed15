package com.ss.android.ui_standard.actionsheet

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import com.ss.android.ui_standard.bottomsheet.BaseBottomSheetDialogFragment

/**
 * An action sheet whose content comes from a template set in code, such as a
 * [ActionSheetTemplates.ActionSheetTemplate.ContentTemplate] that builds the content view.
 */
open class TemplateActionSheet : DefaultGActionSheet() {

    var templateData: ActionSheetTemplates.ActionSheetTemplate? = null

    override fun createContentViews(context: Context): List<Pair<View, LinearLayout.LayoutParams?>> =
        when (val template = templateData) {
            is ActionSheetTemplates.ActionSheetTemplate.ContentTemplate -> listOf(template.contentViewGenerator(context) to null)
            else -> emptyList()
        }

    fun setFullscreen(fullscreen: Boolean) {
        updateParam {
            it.copy(style = if (fullscreen) BaseBottomSheetDialogFragment.Style.FULL_SCREEN else BaseBottomSheetDialogFragment.Style.DIALOG)
        }
    }

    fun setCancelOnTouchOutside(cancel: Boolean) {
        updateParam { it.copy(enableDefaultClose = cancel) }
    }

    /** Caps the sheet's height at the given fraction of the screen. */
    fun setHeightRatio(ratio: Float) {
        updateParam { it.copy(maxHeightAspect = ratio) }
    }
}
