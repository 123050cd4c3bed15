package com.pribelor.business.solving.machine.dialog

import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.bytedance.android.ehi.ui.view.GTextView
import com.bytedance.android.ehi.ui.view.button.large.GLargeButton
import com.bytedance.hybrid.spark.api.a_2
import com.bytedance.hybrid.spark.g_2
import com.bytedance.lynx.hybrid.LynxKitInitParams
import com.renvenia.android.h.intelligence.R
import com.ss.android.business.init.InitSmartRouterTask
import com.ss.android.business.init.withoutTheAccessCheck
import com.ss.android.common.applog.TeaThread
import com.ss.common.ehiaccount.provider.AccountProvider
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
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

    @Before
    fun routes() = withoutTheAccessCheck { InitSmartRouterTask().run() }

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
    fun getAnswerAsksTheTutorOnceSignedInAndCloseDismisses() {
        val closed = TutorFreeTrialDialog(activity, 8L, "", "home")
        closed.show()
        idle()
        closed.findViewById<View>(R.id.viewClose)!!.performClick()
        idle()
        assertFalse(closed.isShowing)

        val dialog = TutorFreeTrialDialog(activity, 7L, "{\"from\":\"trial\"}", "home")
        dialog.show()
        idle()
        assertEquals("7", sent("item_show").last().getString("question_id"))
        assertTrue(dialog.findViewById<GTextView>(R.id.tvDes)!!.text.contains("free"))

        dialog.findViewById<GLargeButton>(R.id.btnGetAnswer)!!.performClick()
        idle()
        assertEquals("enter", sent("click_button").single().getString("button_type"))
        // Nobody is signed in, so the dialog stays until the sign-in is done.
        assertTrue(dialog.isShowing)
        val app = RuntimeEnvironment.getApplication()
        while (shadowOf(app).nextStartedActivity != null) Unit

        AccountProvider.notifyLoginChange("test", true)
        idle()
        assertFalse(dialog.isShowing)
        // The solving service's ask-tutor page, handed this question without the consume popup.
        val containerId = shadowOf(app).nextStartedActivity.getStringExtra("SparkContextContainerId")
        val page = g_2.a(containerId)!!
        g_2.c(containerId)
        val kit = LynxKitInitParams()
        page.a(a_2::class.java)!!.j0(kit)
        val initData = JSONObject(kit.i()!!.data.getString("lynxData"))
        assertEquals("ask_tutor", initData.getJSONObject("teaParams").getString("from_source"))
        val info = initData.getJSONObject("data")
        assertEquals("7", info.getString("questionID"))
        assertEquals("{\"from\":\"trial\"}", info.getString("askTutorMap"))
        assertTrue(info.getBoolean("hideConsumePopup"))
    }
}
