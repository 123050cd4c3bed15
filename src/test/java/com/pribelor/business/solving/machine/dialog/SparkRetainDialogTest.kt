package com.pribelor.business.solving.machine.dialog

import android.graphics.Color
import android.os.Looper
import android.widget.TextView
import com.pribelor.business.spark.SparkConfigManager
import com.renvenia.android.h.intelligence.R
import com.ss.android.common.imageloader.image.initJvmFresco
import com.ss.android.common.imageloader.image.resetFresco
import com.ss.android.business.aboutus.AboutUsActivity
import com.welsato.h.ei_spark.proto.PB_EI_SPARK
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The spark retain dialog takes its text colour from the user's spark role and hands the chat tap to its opener. */
@RunWith(RobolectricTestRunner::class)
class SparkRetainDialogTest {
    private val config = SparkConfigManager.getConfigLiveData()
    private val savedConfig = config.value
    private val controller = Robolectric.buildActivity(AboutUsActivity::class.java).setup()
        .also { initJvmFresco(it.get()) }

    @After
    fun tearDown() {
        config.value = savedConfig
        controller.pause().stop().destroy()
        resetFresco()
    }

    private fun showWithFontColour(colour: String): SparkRetainDialog {
        config.value = PB_EI_SPARK.GetSparkConfigResp().apply {
            userRole = PB_EI_SPARK.SparkRole().apply {
                sparkRoleColor = PB_EI_SPARK.SparkRoleColor().apply {
                    detainFontColor = PB_EI_SPARK.Color().apply { color = colour }
                }
            }
        }
        val dialog = SparkRetainDialog()
        dialog.show(controller.get().supportFragmentManager, "retain")
        shadowOf(Looper.getMainLooper()).idle()
        return dialog
    }

    @Test
    fun roleColourTintsTheTextAndChatGoesToTheOpener() {
        val dialog = showWithFontColour("#336699")
        var chats = 0
        dialog.chatClickListener = android.view.View.OnClickListener { chats++ }
        val text = dialog.requireView().findViewById<TextView>(R.id.tvRetain)
        assertEquals(Color.argb(229, 0x33, 0x66, 0x99), text.currentTextColor)
        dialog.requireView().findViewById<android.view.View>(R.id.btnChat).performClick()
        assertEquals(1, chats)
    }

    @Test
    fun malformedRoleColourLeavesTheLayoutsColours() {
        val dialog = showWithFontColour("not a colour")
        val text = dialog.requireView().findViewById<TextView>(R.id.tvRetain)
        assertEquals(
            com.bytedance.android.ehi.ui.view.GTextView(controller.get()).currentTextColor,
            text.currentTextColor,
        )
    }
}
