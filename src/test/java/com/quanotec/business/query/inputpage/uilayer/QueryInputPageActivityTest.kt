package com.quanotec.business.query.inputpage.uilayer

import android.content.Intent
import android.os.Looper
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import com.bytedance.rpc.RpcClient
import com.pribelor.business.ppl.requester.base.RequesterRegistry
import com.quanotec.business.query.inputpage.datalayer.RecentSearchSP
import com.renvenia.android.h.intelligence.R
import com.ss.android.business.init.InitLifecycleCallbackTask
import com.ss.android.business.init.InitSmartRouterTask
import com.ss.android.business.init.withoutTheAccessCheck
import com.ss.android.business.ticket.idleUntil
import backend.BackendServer
import backend.streamedAnswer
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The typing page the query tab opens: a typed question, sent from the keyboard, is asked of the server and opens its answer page. */
@RunWith(RobolectricTestRunner::class)
class QueryInputPageActivityTest {
    private val backend = BackendServer.start(0).also { System.setProperty(RpcClient.BASE_URL_PROPERTY, it.url()) }

    @After
    fun stopServer() {
        backend.stop()
        System.clearProperty(RpcClient.BASE_URL_PROPERTY)
        RequesterRegistry.requesterCache.clear()
        RecentSearchSP.recentSearchHistory = emptySet()
    }

    @Test
    fun aTypedQuestionIsAskedAndOpensItsAnswerPage() {
        withoutTheAccessCheck { InitSmartRouterTask().run() }
        InitLifecycleCallbackTask.registerLifecycleCallbacks()
        val app = RuntimeEnvironment.getApplication()
        // As the query tab's input area opens it.
        val intent = Intent(app, QueryInputPageActivity::class.java).putExtra("KEY_INPUT", QueryInputPageFragment.Input(0))
        val controller = Robolectric.buildActivity(QueryInputPageActivity::class.java, intent).setup()
        val page = controller.get()
        shadowOf(Looper.getMainLooper()).idle()
        val input = page.findViewById<EditText>(R.id.inputArea)
        input.setText("what is 2x plus 3")
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        idleUntil { shadowOf(app).peekNextStartedActivity() != null }

        val answerPage = shadowOf(app).nextStartedActivity
        assertEquals("what is 2x plus 3", answerPage.getStringExtra("key_question_text"))
        assertTrue(RequesterRegistry.requesterCache.containsKey(answerPage.getStringExtra("KEY_REQUESTER_ID")))
        fun asked() = backend.stored("/ehi/question/streaming/query_v2")
        idleUntil { asked().isNotEmpty() }
        assertEquals("what is 2x plus 3", (asked().first() as JSONObject).getString("text"))
        assertEquals("Stand-in answer to question 1 in what is 2x plus 3", streamedAnswer(answerPage.getStringExtra("KEY_REQUESTER_ID")))
        // The page keeps it among the recent searches.
        assertEquals("what is 2x plus 3", RecentSearchSP.loadRecentSearches().first().content)
        controller.pause().stop().destroy()
    }
}
