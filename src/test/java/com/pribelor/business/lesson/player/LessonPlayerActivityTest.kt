package com.pribelor.business.lesson.player

import android.app.Activity
import android.content.ClipboardManager
import android.net.Uri
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.renvenia.android.h.intelligence.R
import com.ss.android.business.ticket.idleUntil
import com.ss.android.business.ticket.withBackend
import com.welsato.h.share.proto.PB_Share
import org.robolectric.shadows.ShadowDialog
import android.os.Looper
import android.webkit.WebView
import com.bytedance.sdk.bridge.model.BridgeResult
import com.bytedance.sdk.bridge.model.IBridgeContext
import com.pribelor.business.lesson.tab.model.LessonSegment
import com.ss.android.business.EhiApplication
import com.ss.android.business.init.InitSmartRouterTask
import com.ss.android.business.init.withoutTheAccessCheck
import com.ss.commonbusiness.context.BaseActivity
import lesson.tab.LessonTabHelper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** The lesson player, opened by the lesson router's route, answering its page's local events. */
@RunWith(RobolectricTestRunner::class)
class LessonPlayerActivityTest {
    @After
    fun noForcedLessonTab() {
        com.ss.android.business.init.letTheStartsCallsEnd()
        LessonTabHelper.setNeedForceLesson(false)
        com.ss.android.business.init.forgetTheStartsPages()
    }

    private fun launch(openPageBelow: () -> Unit = {}): ActivityController<LessonPlayerActivity> {
        (RuntimeEnvironment.getApplication() as EhiApplication).setup()
        withoutTheAccessCheck { InitSmartRouterTask().run() }
        LessonTabHelper.setNeedForceLesson(true)
        openPageBelow()
        assertTrue(LessonPlayerRouter.openAiLessonPage(" l1 ", "dark", LessonSegment.FOR_YOU, " https://h5.oak.example/lesson/index.html "))
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(LessonPlayerActivity::class.java.name, started.component?.className)
        val controller = Robolectric.buildActivity(LessonPlayerActivity::class.java, started).setup()
        shadowOf(Looper.getMainLooper()).idle()
        return controller
    }

    private fun send(controller: ActivityController<LessonPlayerActivity>, type: String, data: String): BridgeResult =
        call(controller, type, data)()!!

    /** Sends a page event; the answer may come later. */
    private fun call(controller: ActivityController<LessonPlayerActivity>, type: String, data: String): () -> BridgeResult? {
        val fragment = controller.get().supportFragmentManager.fragments.filterIsInstance<LessonPlayerFragment>().single()
        var answer: BridgeResult? = null
        fragment.bridgeHandler.sendLocalEvent(type, data, object : IBridgeContext {
            override fun callback(result: BridgeResult) { answer = result }
            override fun getActivity(): Activity = controller.get()
            override fun getWebView(): WebView? = fragment.webView
        })
        shadowOf(Looper.getMainLooper()).idle()
        return { answer }
    }

    @Test
    fun routeOpensTheLessonAndClosingKeepsItsProgressForTheTab() {
        val controller = launch()
        val fragment = controller.get().supportFragmentManager.fragments.filterIsInstance<LessonPlayerFragment>().single()
        // The Spark page is handed the lesson's URL on the container the router passed.
        val loaded = Uri.parse(shadowOf(fragment.webView).lastLoadedUrl).getQueryParameter("url")
        assertEquals("https://h5.oak.example/lesson/index.html?style=dark&lesson_id=l1", loaded)

        val answer = send(controller, "closeLessonPage", """{"lessonId":"l1","sessionId":"s1","percent":1.3}""")
        assertEquals("success", answer.data!!.getString("status"))
        assertEquals("""["isCompleted","durationMs","exitScene"]""", answer.data!!.getJSONArray("missingFields").toString())
        val kept = LessonPlayerListenerHolder.listenerRef.get()!!
        assertEquals(1.0, kept.closePayload.percent!!, 0.0)
        assertEquals("FOR_YOU", kept.sourceSegmentName)
        assertTrue(controller.get().isFinishing)
    }

    @Test
    fun shareFetchesTheLinkAndThePanelCopiesIt() {
        withBackend { backend ->
            val controller = launch()
            val answer = call(controller, "showLessonShare", """{"lessonId":"l1","imageUrl":"https://h5.oak.example/c.png","item_type":"lesson","title":"Fractions"}""")
            idleUntil { ShadowDialog.getLatestDialog() is LessonSharePanelDialog }
            val panel = ShadowDialog.getLatestDialog() as LessonSharePanelDialog
            val channels = panel.findViewById<RecyclerView>(R.id.rvLessonShareChannels)
            val copy = (channels.adapter as RecyclerView.Adapter<*>).let { adapter ->
                (0 until adapter.itemCount).map { channels.findViewHolderForAdapterPosition(it)!!.itemView }
            }.single { (it as ViewGroup).getChildAt(1).let { title -> (title as TextView).text == "Copy link" } }
            copy.performClick()
            idleUntil { answer() != null }
            assertEquals("copy_link", answer()!!.data!!.getString("channel"))
            val clip = RuntimeEnvironment.getApplication().getSystemService(ClipboardManager::class.java).primaryClip!!
            val sent = backend.stored("/ehi/share/link").single() as PB_Share.ShareCommReq
            assertEquals("l1", sent.sourceIDStr)
            assertEquals("${backend.url()}/share/${sent.shareType}/l1", clip.getItemAt(0).text.toString())
        }
    }

    @Test
    fun inputRowSendsItsTrimmedTextToThePageAndCloses() {
        val controller = launch()
        val fragment = controller.get().supportFragmentManager.fragments.filterIsInstance<LessonPlayerFragment>().single()
        send(controller, "showLessonInput", """{"lessonId":"l1","inputRequestId":"r7","placeholder":"Ask"}""")
        val overlay = fragment.overlayView!!
        overlay.onSend!!("  why?  ")
        shadowOf(Looper.getMainLooper()).idle()
        val js = shadowOf(fragment.webView).lastEvaluatedJavascript
        assertTrue(js, js.contains("lessonInputSubmit") && js.contains("\"why?\"") && js.contains("r7"))
        assertEquals(null, fragment.overlayView)
    }

    /** The page the lesson was opened from. */
    class PageBelow : BaseActivity() {
        override fun getLayoutResId(): Int? = null
    }

    @Test
    fun leavingALessonAfterALongStayAsksThePageBelowForARating() {
        lateinit var below: ActivityController<PageBelow>
        val controller = launch { below = Robolectric.buildActivity(PageBelow::class.java).setup() }
        send(controller, "closeLessonPage", """{"lessonId":"l1","sessionId":"s1","percent":0.5,"isCompleted":false,"durationMs":60000,"exitScene":2}""")
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(controller.get().isFinishing)
        assertTrue(below.get().supportFragmentManager.findFragmentByTag("live_tutor_session_ended_choice") != null)
    }

    @Test
    fun eventsWithoutTheirFieldsOrOfUnknownTypesAreRefused() {
        val controller = launch()
        assertEquals("param_error", send(controller, "closeLessonPage", """{"sessionId":"s1"}""").data!!.getString("failType"))
        assertEquals("missing imageUrl, item_type", send(controller, "showLessonShare", """{"lessonId":"l1"}""").message)
        assertEquals("unknown_type", send(controller, "openSomething", "{}").data!!.getString("failType"))
        assertTrue(!controller.get().isFinishing)
    }
}
