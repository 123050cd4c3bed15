package com.ss.android.business.ticket

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.renvenia.android.h.intelligence.R
import com.ss.android.business.init.InitSmartRouterTask
import com.ss.android.business.init.withoutTheAccessCheck
import com.ss.android.business.intelligence.ActivationManager
import com.ss.android.common.applog.AppLog
import com.ss.android.ui_standard.verifycode.VerCodeEditText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The start page: an unknown code shows why; one the server has binds, opens the photo page and closes. */
@RunWith(RobolectricTestRunner::class)
class ActivationCodeActivityTest {
    @Test
    fun anUnknownCodeShowsWhyAndABoundOneStartsTheApp() {
        val app = RuntimeEnvironment.getApplication()
        AppLog.init(app)
        withoutTheAccessCheck { InitSmartRouterTask().run() }
        withBackend { backend ->
            val page = Robolectric.buildActivity(ActivationCodeActivity::class.java, Intent(app, ActivationCodeActivity::class.java)).setup().get()
            page.findViewById<VerCodeEditText>(R.id.et_code).setText("ABC123")
            assertEquals("ABC123", ActivationManager.code)
            val fail = page.findViewById<TextView>(R.id.tv_fail)
            page.findViewById<View>(R.id.btn_start).performClick()
            idleUntil { fail.visibility == View.VISIBLE }
            assertEquals(app.getString(R.string.pribelor_service_err_code_2), fail.text.toString())

            backend.addInvitationCode("ABC123", 1)
            // Past the button's repeated-tap guard.
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
            page.findViewById<View>(R.id.btn_start).performClick()
            idleUntil { page.isFinishing }
            assertTrue(page.isFinishing)
            assertEquals("com.ss.android.business.main.MainActivity", shadowOf(app).nextStartedActivity.component?.className)
        }
    }
}
