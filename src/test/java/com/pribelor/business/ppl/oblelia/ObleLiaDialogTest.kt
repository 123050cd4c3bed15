package com.pribelor.business.ppl.oblelia

import androidx.fragment.app.FragmentActivity
import com.ss.android.common.utility.TestBaseApplication
import com.ss.android.service.ppl.ObleLiaEvent
import oblelia.ObleLiaHandler
import oblelia.PPLServiceProxy
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The PPL service opens the chat dialog, whose view model passes the chat's calls to the page's handler. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestBaseApplication::class)
class ObleLiaDialogTest {
    @Test
    fun chatCallsReachThePageHandler() {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java)
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
        val activity = controller.setup().get()
        val debug = mutableListOf<String>()
        val handler = object : ObleLiaHandler {
            override fun getQuestionId() = 42L
            override fun onDebugInfo(debugInfo: String) { debug += debugInfo }
            override fun refreshMainWebMsg() = Unit
        }
        PPLServiceProxy.openObleLiaDialog(
            activity.supportFragmentManager, ObleLiaEvent.CHAT_EVENT_EXPLAIN,
            null, null, null, null, null, null, handler, null
        )
        activity.supportFragmentManager.executePendingTransactions()
        val model = (activity.supportFragmentManager.findFragmentByTag("ObleLiaDialog") as ObleLiaDialog).viewModel!!
        assertEquals(42L, model.getQuestionId())
        model.onDebugInfo("sendPlusMaskHeightToWeb")
        assertEquals(listOf("sendPlusMaskHeightToWeb"), debug)
        controller.destroy()
    }
}
