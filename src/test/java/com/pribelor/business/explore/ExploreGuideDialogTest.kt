package com.pribelor.business.explore

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.renvenia.android.h.intelligence.R
import com.ss.android.business.init.InitSmartRouterTask
import com.ss.android.business.init.withoutTheAccessCheck
import com.welsato.h.ei_h_tools.proto.PB_EI_H_TOOLS
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import tools.config.ToolsConfigProxy

/** The explore guide: shows the tools config's texts and its button opens the camera on the explore tab. */
@RunWith(RobolectricTestRunner::class)
class ExploreGuideDialogTest {
    @Test
    fun theGuideShowsTheConfiguredTextsAndTryOpensTheExploreCamera() {
        val app = RuntimeEnvironment.getApplication()
        withoutTheAccessCheck { InitSmartRouterTask().run() }
        ToolsConfigProxy.instance.saveConfig(PB_EI_H_TOOLS.ToolsConfig().apply {
            popUpConfig = PB_EI_H_TOOLS.PopUpConfig().apply { popUpType = 1; title = "Read with me"; btnText = "Try" }
        })
        ToolsConfigProxy.instance.invalidateExploreConfigSnapshot()
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val dialog = ExploreGuideDialog()
        dialog.showGuide(activity.supportFragmentManager, "guide", null)
        shadowOf(Looper.getMainLooper()).idle()
        val view = dialog.requireDialog().window!!.decorView
        assertEquals("Read with me", view.findViewById<TextView>(R.id.tvTitle).text.toString())

        view.findViewById<View>(R.id.btnTry).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(!dialog.isAdded)
        assertEquals("gauth_explore", shadowOf(app).nextStartedActivity.getStringExtra("key_tab_id"))
    }
}
