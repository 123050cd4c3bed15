/*
 * Shows a guide overlay that points first at the reminder content section and then at the calendar
 * sync section, but only while the fragment has an activity. The feature flag is saved through the
 * view model and the right text status is refreshed after that check, so the tutorial is marked as
 * used even when no overlay could be shown.
 */
package com.ss.android.business.reminder

import androidx.constraintlayout.widget.ConstraintLayout
import com.bytedance.common.utility.UIUtils
import com.renvenia.android.h.intelligence.R
import com.welsato.h.user_settings.proto.PB_IUserSettings.FeatureType
import com.welsato.h.user_settings.proto.PB_IUserSettings.UsedFlag
import com.ss.android.common.utility.context.BaseApplication
import guide.GuideDialog

internal fun DDLReminderFragment.updateViewTutorial(){
    val context = activity
    if (context != null) {
        val builder =
                GuideDialog.Builder(context)
        // Guide targets: the content section and the calendar sync section
        val targets = ArrayList<GuideDialog.Target>()
        // The first target uses the top-arrow layout, and the second uses the bottom-arrow layout.
        // Both use a 20dp offset and a 16dp margin, converted to whole pixels with the application
        // context.
        val target = GuideDialog.Target(
                requireView().findViewById<ConstraintLayout>(R.id.rl_ddl_content))
        target.layoutRes = R.layout.flutter_guide_dialog_top_arrow_layout
        target.offsetPx = UIUtils.dip2Px(BaseApplication.getAppContext(), 20f).toInt()
        target.marginPx = UIUtils.dip2Px(BaseApplication.getAppContext(), 16f).toInt()
        target.arrowPosition = 2
        target.isShowArrow = true
        targets.add(target)
        val target2 = GuideDialog.Target(requireView().findViewById<ConstraintLayout>(R.id.rl_ddl_sync_content))
        target2.layoutRes = R.layout.flutter_guide_dialog_bottom_arrow_layout
        target2.offsetPx = UIUtils.dip2Px(BaseApplication.getAppContext(), 20f).toInt()
        target2.marginPx = UIUtils.dip2Px(BaseApplication.getAppContext(), 16f).toInt()
        target2.arrowPosition = 1
        target2.isShowArrow = true
        targets.add(target2)
        builder.config.maskColor = 855638016
        builder.config.isCancelOnTouch = true
        // Targets are handed to the builder in list order: the content section first, then the
        // sync section.
        builder.setTargets(targets)
        val dialog = builder.build()
        dialog.dismissListener = null
        GuideDialog.show(dialog)
    }
    // This runs outside the activity check, so the flag is set whether or not the dialog was
    // built.
    viewModel.putUsedFeature(
            FeatureType.ReminderTutorial,
            UsedFlag.UsedYes
    )
    updateRightTextStatus(true)

}
