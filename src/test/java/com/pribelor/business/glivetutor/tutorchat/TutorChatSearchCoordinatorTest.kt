package com.pribelor.business.glivetutor.tutorchat

import android.app.Activity
import android.os.Looper
import android.webkit.WebView
import androidx.fragment.app.FragmentActivity
import app.lifecycle3.ActivityStackManager
import app.toast.ToastManager
import com.bytedance.sdk.bridge.model.BridgeResult
import com.bytedance.sdk.bridge.model.IBridgeContext
import com.ss.android.service.glivetutor.TutorChatRoutePayload
import java.lang.ref.WeakReference
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The history search page's bridge, opened over the tutor chat: it opens a found chat or goes back for a new one. */
@RunWith(RobolectricTestRunner::class)
class TutorChatSearchCoordinatorTest {
    private val results = mutableListOf<BridgeResult>()
    // The start registers the stack's callbacks; the activities below are tracked by them.
    private val stack = ActivityStackManager.StackLifecycleCallbacks()
        .also { RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(it) }
    private val chat = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    private val search = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    private val coordinator = TutorChatSearchCoordinator(chat) {}
    private val jsb = TutorChatSearchCoordinator.SearchJsb(coordinator).also { coordinator.searchJsb = it }
    private val fromSearch = object : IBridgeContext {
        override fun callback(result: BridgeResult) { results.add(result) }
        override fun getActivity(): Activity = search
        override fun getWebView(): WebView? = null
    }

    @After
    fun tearDown() {
        RuntimeEnvironment.getApplication().unregisterActivityLifecycleCallbacks(stack)
        ActivityStackManager.activityStack.clear()
        // a later test's toast would dismiss the one a page showed here, on its gone window
        ToastManager.currentToastRef = WeakReference(null)
    }

    private fun openPage(url: String): BridgeResult {
        jsb.openPage(fromSearch, 0, null, url, null)
        shadowOf(Looper.getMainLooper()).idle()
        return results.removeAt(0)
    }

    @Test
    fun aFoundChatOpensInTheTutorChatPageAndAForeignSourceIsRefused() {
        val base = TutorChatRoutes.FE_TUTOR_CHAT_PATH
        assertEquals(0, openPage("$base?source=home&opt_chat=1&parent_chat_id=p-9").code)
        assertNull(shadowOf(search).nextStartedActivity)

        assertEquals(1, openPage("$base?source=search&opt_chat=1&parent_chat_id=p-9").code)
        val started = shadowOf(search).nextStartedActivity
        assertEquals(TutorChatActivity::class.java.name, started.component!!.className)
        assertEquals("p-9", started.getParcelableExtra<TutorChatRoutePayload>("tutor_chat_payload")!!.searchParentChatId)
    }

    @Test
    fun aNewChatFromSearchClosesTheSearchPage() {
        jsb.sendBusinessEvent(fromSearch, "tutor_study_create_new_chat", null, null)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, results.single().code)
        assertTrue(search.isFinishing)
        assertTrue(coordinator.createNewChatPending)
    }
}
