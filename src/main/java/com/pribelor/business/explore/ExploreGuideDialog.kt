/*
 * Bottom-sheet guide whose title, text, button label and animation all come from the popup config
 * in ToolsDelegate's current config. showGuide displays the sheet and reports the show with a
 * guide type. The button reports a click, closes the sheet and opens the takePhoto route with the
 * explore tab id.
 */
package com.pribelor.business.explore

import tools.config.ToolsConfigProxy as ToolsDelegate
import base.platform.track.model.SourceInfo
import base.infra.applog.event.EventTracker
import com.ss.android.common.ext.onClick
import router.SchemeRouter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.FragmentManager
import com.renvenia.android.h.intelligence.R
import com.welsato.h.ei_h_tools.proto.PB_EI_H_TOOLS
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.utils.VibratorUtils
import com.ss.android.ui_standard.bottomsheet.BaseBottomSheetDialogFragment
import kotlinx.android.synthetic.main.explore_guide.*

class ExploreGuideDialog : BaseBottomSheetDialogFragment() {

    var sourceInfo: SourceInfo? = null

    override fun setupContent(container: FrameLayout) {
        container.addView(LayoutInflater.from(container.context).inflate(R.layout.explore_guide, container, false))
    }

    // popUpType 1 selects the reading guide. Any other value, or a missing config, falls through
    // to the explore animation and to report type 2.
    private fun PB_EI_H_TOOLS.PopUpConfig.isReadingGuide() = popUpType == 1

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val currentConfig = ToolsDelegate.instance.config
        val popUpConfig = currentConfig?.popUpConfig
        // With no config, the title, text and button label are set to null.
        tvTitle.text = popUpConfig?.title

        val brief = popUpConfig?.subTitle
        tvContent.text = brief
        btnTry.text = popUpConfig?.btnText

        if (popUpConfig?.isReadingGuide() == true) {
            guideAnim.setAnimation("reading_guide/demonstrate0.json")
        } else {
            guideAnim.setAnimation("explore_guide/demonstrate3.json")
        }

        btnTry.onClick {
            // sourceInfo is read when the button is tapped, not when the view is built.
            EventTracker.reportClick(sourceInfo, clickType = "enter", pageName = "explore_guide")
            VibratorUtils.vibrate()
            dismiss()
            val route = SchemeRouter.buildRoute(BaseApplication.instance, "pribelor://takePhoto")
            route.intent.putExtra("key_tab_id", "gauth_explore")
            route.open()
        }
    }

    fun showGuide(manager: FragmentManager, tag: String?, sourceInfo: SourceInfo?) {
        super.show(manager, tag)
        this.sourceInfo = sourceInfo
        val currentConfig = ToolsDelegate.instance.config
        val popUpConfig = currentConfig?.popUpConfig
        // The report type is 1 for the reading guide and 2 otherwise, which matches the animation
        // chosen in onViewCreated.
        var type = 2
        if (popUpConfig?.isReadingGuide() == true) {
            type = 1
        }

        ToolsDelegate.instance.reportEvent(type, null)
        EventTracker.reportShow(sourceInfo, pageName = "explore_guide")
    }
}
