package com.quanotec.business.query.mainpage.uilayer

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.bytedance.rpc.RpcClient
import com.pribelor.business.ppl.requester.base.RequesterRegistry
import com.quanotec.business.query.inputpage.uilayer.QueryInputPageActivity
import com.ss.android.business.init.InitLifecycleCallbackTask
import com.ss.android.business.init.InitSmartRouterTask
import com.ss.android.business.init.withoutTheAccessCheck
import com.welsato.h.ei_h_tools.proto.PB_EI_H_TOOLS.PresetQuestion
import com.welsato.h.ei_h_tools.proto.PB_EI_H_TOOLS.QueryConfig
import backend.BackendServer
import backend.streamedAnswer
import com.ss.android.business.ticket.idleUntil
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
import query2.QueryServiceProxy
import org.robolectric.android.controller.ActivityController
import com.welsato.common.track.TrackContextStack
import com.ss.android.common.utility.lifecycle.ActivityStack
import app.lifecycle3.ActivityStackManager

/**
 * The query tab's main page as the query service makes it: the saved query config's title and
 * preset questions show; a preset question is asked and its answer page opens; the input area
 * opens the typing page.
 */
@RunWith(RobolectricTestRunner::class)
class QueryMainPageFragmentTest {
    private val app = RuntimeEnvironment.getApplication()
    private val backend = BackendServer.start(0)

    private var host: ActivityController<FragmentActivity>? = null

    @After
    fun reset() {
        host?.pause()?.stop()?.destroy()
        ActivityStackManager.activityStack.clear()
        ActivityStack.activityStack.clear()
        TrackContextStack.contexts.clear()
        backend.stop()
        System.clearProperty(RpcClient.BASE_URL_PROPERTY)
        RequesterRegistry.requesterCache.clear()
        QueryServiceProxy.saveConfig(QueryConfig())
        QueryServiceProxy.invalidateComplianceConfigSnapshot()
    }

    private fun View.withText(text: String): View? = if (this is TextView && this.text.toString() == text) this
        else (this as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { group.getChildAt(it).withText(text) } }

    private fun View.clickable(): View = if (hasOnClickListeners()) this else (parent as View).clickable()

    @Test
    fun thePresetQuestionIsAskedAndTheInputOpensTheTypingPage() {
        System.setProperty(RpcClient.BASE_URL_PROPERTY, backend.url())
        withoutTheAccessCheck { InitSmartRouterTask().run() }
        InitLifecycleCallbackTask.registerLifecycleCallbacks()
        QueryServiceProxy.saveConfig(QueryConfig().apply {
            title = "Ask anything"
            defaultAsk = "Type your question"
            presetQuestionList = listOf(PresetQuestion().apply { key = "p1"; title = "Math"; showText = "Solve 2x\n= 4" })
        })
        QueryServiceProxy.invalidateComplianceConfigSnapshot()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().also { host = it }.get()
        val page = QueryServiceProxy.createQueryMainFragment()!!
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        val root = page.requireView()
        fun layout() {
            shadowOf(Looper.getMainLooper()).idle()
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            root.layout(0, 0, 1080, 1920)
            shadowOf(Looper.getMainLooper()).idle()
        }
        layout()
        layout()
        assertTrue(root.withText("Ask anything") != null)

        root.withText("Solve 2x\n= 4")!!.clickable().performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val answerPage = shadowOf(app).nextStartedActivity
        assertEquals("Solve 2x= 4", answerPage.getStringExtra("key_question_text"))
        assertEquals("p1", answerPage.getStringExtra("key_preset_question_key"))
        assertTrue(RequesterRegistry.requesterCache.containsKey(answerPage.getStringExtra("KEY_REQUESTER_ID")))
        fun asked() = backend.stored("/ehi/question/streaming/query_v2")
        idleUntil { asked().isNotEmpty() }
        assertEquals("p1", (asked().first() as JSONObject).getString("presetQuestionKey"))
        assertEquals("Stand-in answer to question 1 in Solve 2x= 4", streamedAnswer(answerPage.getStringExtra("KEY_REQUESTER_ID")))

        root.withText("Type your question")!!.clickable().performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(QueryInputPageActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
    }
}
