package com.ss.android.business.intelligence.splash

import android.app.Dialog
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.NumberPicker
import com.renvenia.android.h.intelligence.R
import com.ss.android.business.flutter.splash.SplashSPUtil
import com.ss.android.business.init.InitSmartRouterTask
import com.ss.android.business.init.withoutTheAccessCheck
import com.ss.android.business.ticket.idleUntil
import com.ss.android.business.ticket.withBackend
import com.ss.android.business.ticket.withLocalRpc
import com.welsato.h.comm_base.proto.PB_Base
import com.welsato.h.ei_personal_ad.proto.PB_EI_PERSONAL_AD
import edu.platform.ui.view.dialog.alert.confirm.ConfirmDialog
import java.time.Duration
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The age gate, as the splash page opens it: the picked age goes to the server, whose answer moves the app on or refuses it. */
@RunWith(RobolectricTestRunner::class)
class AgeGateActivityTest {
    @Before
    @After
    fun forgetTheAge() {
        SplashSPUtil.showAgeSelectDialog = true
        SplashSPUtil.lastSelectAge = 10
        SplashSPUtil.ageDisCount = 2
        SplashSPUtil.skipAgePage = false
    }

    /**
     * Opens the gate, picks [age] and confirms twice (the first confirm without a scroll only reminds to pick); [action] is the
     * server's answer: 0 the stand-in's, any other its own server's (the stand-in never refuses an age).
     */
    private fun confirmAge(age: Int, action: Int, job: (AgeGateActivity, () -> Int, Dialog) -> Unit) {
        var refusals = 0
        val answer = { body: (() -> Int) -> Unit ->
            if (action == 0) {
                withBackend { backend -> body { backend.stored("/ehi/user/age/save").size } }
            } else {
                withLocalRpc({ path ->
                    if (path != "/ehi/user/age/save") null else PB_EI_PERSONAL_AD.SaveAgeResp().also { refusals++ }.apply {
                        baseResp = PB_Base.BaseResp().apply { error = PB_Base.BaseError().apply { code = 0 } }
                        this.action = action
                    }
                }) { body { refusals } }
            }
        }
        answer { saves ->
            withoutTheAccessCheck { InitSmartRouterTask().run() }
            val intent = Intent(RuntimeEnvironment.getApplication(), AgeGateActivity::class.java).putExtra("allow_use_app", true)
            val controller = Robolectric.buildActivity(AgeGateActivity::class.java, intent).setup()
            val gate = controller.get()
            gate.findViewById<NumberPicker>(R.id.item_picker).value = age
            val confirm = gate.findViewById<View>(R.id.btn_confirm)
            confirm.performClick()
            val reminder = ShadowDialog.getLatestDialog()
            assertTrue(reminder is ConfirmDialog)
            assertEquals(0, saves())
            // Past the click debounce.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            confirm.performClick()
            idleUntil { saves() > 0 }
            try {
                job(gate, saves, reminder)
            } finally {
                controller.pause().stop().destroy()
            }
        }
    }

    @Test
    fun anAcceptedAgeIsKeptAndTheGateMovesOn() = confirmAge(12, action = 0) { gate, saves, _ ->
        idleUntil { gate.isFinishing }
        assertTrue(gate.isFinishing)
        assertEquals(1, saves())
        assertEquals(12, SplashSPUtil.lastSelectAge)
        assertEquals(0, SplashSPUtil.ageDisCount)
    }

    /** A refused age (action 1) shows the no-service notice and uses up one of the tries. */
    @Test
    fun aRefusedAgeShowsTheNoticeAndCountsDown() = confirmAge(5, action = 1) { gate, _, reminder ->
        idleUntil { SplashSPUtil.ageDisCount == 1 }
        assertEquals(1, SplashSPUtil.ageDisCount)
        val notice = ShadowDialog.getLatestDialog()
        assertTrue(notice !== reminder && notice.isShowing)
        assertFalse(gate.isFinishing)
    }
}
