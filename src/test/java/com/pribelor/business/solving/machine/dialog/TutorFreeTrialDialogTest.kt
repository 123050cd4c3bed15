package com.pribelor.business.solving.machine.dialog

import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.bytedance.android.ehi.ui.view.GTextView
import com.bytedance.android.ehi.ui.view.button.large.GLargeButton
import com.renvenia.android.h.intelligence.R
import com.ss.android.common.applog.TeaThread
import com.ss.common.ehiaccount.provider.AccountProvider
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import java.time.Duration

/** The free tutor trial prompt: shown with its event, the get-answer button asks for sign-in first. */
@RunWith(RobolectricTestRunner::class)
class TutorFreeTrialDialogTest {
    private val controller = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
    private val activity = controller.get()
    private val loginListeners = AccountProvider::class.java.getDeclaredField("loginStateListeners")
        .apply { isAccessible = true }.get(null) as MutableList<*>
    private val listenersBefore = loginListeners.toList()

    @After
    fun tearDown() {
        // The get-answer tap left its run-after-sign-in listener behind.
        loginListeners.retainAll(listenersBefore)
        controller.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700))

    private fun sent(name: String): List<JSONObject> {
        shadowOf(TeaThread.getInst().looper).idle()
        return ShadowLog.getLogsForTag("AppLog").map { it.msg }.filter { it.startsWith("onEventV3 $name {") }
            .map { JSONObject(it.substringAfter("onEventV3 $name ")) }
            .filter { it.optString("item_type") == "guide_free_tutor_popup" }
    }

    @Test
    fun getAnswerWaitsForSignInAndCloseDismisses() {
        val dialog = TutorFreeTrialDialog(activity, 7L, "", "home")
        dialog.show()
        idle()
        assertEquals("7", sent("item_show").single().getString("question_id"))
        assertTrue(dialog.findViewById<GTextView>(R.id.tvDes)!!.text.contains("free"))

        dialog.findViewById<GLargeButton>(R.id.btnGetAnswer)!!.performClick()
        idle()
        assertEquals("enter", sent("click_button").single().getString("button_type"))
        // Nobody is signed in, so the dialog stays until the sign-in is done.
        assertTrue(dialog.isShowing)

        dialog.findViewById<View>(R.id.viewClose)!!.performClick()
        idle()
        assertFalse(dialog.isShowing)
    }
}
