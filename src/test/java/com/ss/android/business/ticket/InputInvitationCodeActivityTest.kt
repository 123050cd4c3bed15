package com.ss.android.business.ticket

import android.view.View
import android.widget.TextView
import com.renvenia.android.h.intelligence.R
import com.ss.android.business.init.InitSmartRouterTask
import com.ss.android.business.init.withoutTheAccessCheck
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
import router.RouteBuilder

/** The invitation code sheet, opened by its route with a code: a full code is bound, once: again it shows it is used. */
@RunWith(RobolectricTestRunner::class)
class InputInvitationCodeActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun open(code: String): InputInvitationCodeActivity {
        withoutTheAccessCheck { InitSmartRouterTask().run() }
        RouteBuilder.buildRoute(app, "exampleapp://invitation_code").withParam("code", code).open()
        val started = shadowOf(app).nextStartedActivity
        assertEquals(InputInvitationCodeActivity::class.java.name, started.component?.className)
        return Robolectric.buildActivity(InputInvitationCodeActivity::class.java, started).setup().get()
    }

    @Test
    fun aFullCodeIsBoundAndABoundCodeShowsItIsUsed() {
        AppLog.init(app)
        withBackend { backend ->
            backend.addInvitationCode("ABCDEF", 1)
            val page = open("")
            page.findViewById<VerCodeEditText>(R.id.verify_code).setText("ABCDEF")
            idleUntil { page.isFinishing }
            assertTrue(page.isFinishing)
            val second = open("ABCDEF")
            idleUntil { second.findViewById<TextView>(R.id.tv_fail).visibility == View.VISIBLE }
            assertEquals(app.getString(R.string.pribelor_service_err_code_3),
                second.findViewById<TextView>(R.id.tv_fail).text.toString())
        }
    }
}
