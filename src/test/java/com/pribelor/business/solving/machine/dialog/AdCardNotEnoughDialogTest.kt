package com.pribelor.business.solving.machine.dialog

import android.graphics.Color
import android.os.Looper
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import app.common.base.param
import com.bytedance.android.ehi.ui.view.button.large.GLargeButton
import com.renvenia.android.h.intelligence.R
import com.ss.android.common.applog.TeaThread
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import java.time.Duration

/** The sheet shown when the answer cards run out: watch an ad, or close it. */
@RunWith(RobolectricTestRunner::class)
class AdCardNotEnoughDialogTest {
    private val controller = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
    private val activity = controller.get()

    @After
    fun tearDown() {
        controller.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))

    private fun clicks(): List<JSONObject> {
        shadowOf(TeaThread.getInst().looper).idle()
        return ShadowLog.getLogsForTag("AppLog").map { it.msg }.filter { it.startsWith("onEventV3 click_button {") }
            .map { JSONObject(it.substringAfter("onEventV3 click_button ")) }
            .filter { it.optString("item_type") == "not_enough_answer_card_popup" }
    }

    private fun showDialog(): AdCardNotEnoughDialog {
        val dialog = AdCardNotEnoughDialog()
        dialog.param(AdCardNotEnoughDialog.Param("home", "solving_page", "wrong", 42L, "t-1"))
        dialog.show(activity.supportFragmentManager, "ad_card")
        idle()
        return dialog
    }

    @Test
    fun watchAdsGoesToTheListenerAndCloseDismisses() {
        val dialog = showDialog()
        var watched: View? = null
        dialog.watchAdsListener = { watched = it }
        val root = dialog.getBottomSheetLayout()!!
        val button = root.findViewById<GLargeButton>(R.id.adCardNotEnoughWatchADsButton)
        assertEquals("Watch ads", button.getGButton().text.toString())
        button.performClick()
        idle()
        assertSame(button, watched)
        assertTrue(dialog.isShowing())
        val watch = clicks().single()
        assertEquals("watch_ads", watch.getString("button_type"))
        assertEquals("42", watch.getString("question_id"))
        assertEquals("t-1", watch.getString("trace_id"))
        assertEquals("solving_page", watch.getString("page"))

        // A tap outside leaves the sheet open; its close button closes it.
        root.findViewById<View>(R.id.touch_outside).performClick()
        idle()
        assertTrue(dialog.isShowing())
        root.findViewById<ImageView>(R.id.closeBtn).performClick()
        idle()
        assertFalse(dialog.isShowing())
        assertEquals(listOf("watch_ads", "close"), clicks().map { it.getString("button_type") })
    }

    @Test
    fun loadingHidesTheLabelUntilItStops() {
        val button = GLargeButton(activity)
        button.setText("Watch ads")
        val label = button.getGButton()
        val before = label.currentTextColor
        button.startLoading()
        assertEquals(View.VISIBLE, button.mLoadView.visibility)
        assertEquals(Color.TRANSPARENT, label.currentTextColor)
        button.stopLoading()
        assertEquals(View.GONE, button.mLoadView.visibility)
        assertEquals(before, label.currentTextColor)

        // With loading switched off the button keeps its label.
        button.setLoadOpen(false)
        button.startLoading()
        assertEquals(View.GONE, button.mLoadView.visibility)
        assertEquals(before, label.currentTextColor)

        // A disabled plus-style button keeps its faded background after loading.
        button.setStyle(GLargeButton.getBasicPlusStyle())
        button.setEnable(false)
        val disabledAlpha = label.background.current.alpha
        assertTrue(disabledAlpha < 255)
        button.setLoadOpen(true)
        button.startLoading()
        button.stopLoading()
        assertEquals(disabledAlpha, label.background.current.alpha)
    }
}
