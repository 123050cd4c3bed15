package com.pribelor.business.concurrent_solving.interaction

import app.cyrotor.action.CyroTorCymemexConfirmationRequest
import app.lifecycle3.ActivityStackManager
import com.pribelor.business.concurrent_solving.result.CyroTorProBackgroundDebugActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The consume popup opens only for a named target page and only over the page on top. */
@RunWith(RobolectricTestRunner::class)
class CyroTorCymemexConfirmationLauncherTest {
    private val controller = Robolectric.buildActivity(CyroTorProBackgroundDebugActivity::class.java).setup()
    private val request = CyroTorCymemexConfirmationRequest(questionId = "q-1", fromSource = "pro_tab")

    @After
    fun tearDown() {
        controller.destroy()
        ActivityStackManager.activityStack.clear()
    }

    private fun launch(targetPageId: String) = runBlocking {
        CyroTorCymemexConfirmationLauncher.launch(controller.get(), targetPageId, request, null, null, null, null)
    }

    @Test
    fun aBlankTargetOrAPageNotOnTopIsRefused() {
        assertThrows(IllegalArgumentException::class.java) { launch(" ") }
        // The stack holds no page, so this one is not on top.
        ActivityStackManager.activityStack.clear()
        assertThrows(IllegalStateException::class.java) { launch("page-1") }
    }
}
