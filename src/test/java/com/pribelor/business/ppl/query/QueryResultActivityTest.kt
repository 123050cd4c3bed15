package com.pribelor.business.ppl.query

import android.content.Intent
import android.graphics.Bitmap
import android.os.Looper
import android.view.View
import android.webkit.WebView
import com.bytedance.rpc.RpcClient
import com.renvenia.android.h.intelligence.R
import com.ss.android.business.aboutus.AboutUsActivity
import com.ss.android.business.crop.PhotoCropActivity
import com.ss.android.business.init.InitSmartRouterTask
import com.ss.android.business.init.withoutTheAccessCheck
import com.ss.common.cropper.GestureCropImageView
import com.sun.net.httpserver.HttpServer
import com.welsato.h.question.proto.PB_QUESTION
import com.welsato.h.service.proto.Pb_I_Service
import backend.BackendServer
import java.io.File
import java.net.InetSocketAddress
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
import router.SchemeRouter
import android.app.Activity
import com.bytedance.sdk.bridge.model.IBridgeContext
import com.ss.android.business.web.bridge.CommonJsbEvent
import com.ss.android.common_business.cross_platform.preload.SparkContextCache
import com.pribelor.business.ppl.query.uilayer.contract.CreateScene
import com.pribelor.business.ppl.requester.QuestionTypeData
import com.pribelor.business.ppl.requester.SolveStreamHandler
import com.welsato.h.model_comm.proto.Model_Common
import com.welsato.h.model_question.proto.MODEL_QUESTION
import com.pribelor.business.ppl.query.uilayer.contract.UIAction
import com.pribelor.business.ppl.oblelia.ObleLiaDialog
import com.pribelor.business.ppl.oblelia.ObleLiaWebviewPreLoader
import com.ss.android.business.web.wrapper.WebviewWrapper
import com.ss.android.service.ppl.ObleLiaEvent
import org.junit.Assert.assertNull
import org.robolectric.shadows.ShadowLog
import com.bytedance.hybrid.spark.api.a_2
import com.bytedance.hybrid.spark.g_2
import com.bytedance.lynx.hybrid.LynxKitInitParams
import com.pribelor.business.glivetutor.ElsaZoTutorActivity
import com.ss.android.service.glivetutor.LiveTutorScheme

/** The query result page, which the crop page's submit opens by machine_solving_page. */
@RunWith(RobolectricTestRunner::class)
class QueryResultActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    private val backend = BackendServer.start(0).also { System.setProperty(RpcClient.BASE_URL_PROPERTY, it.url()) }

    /** The pages a test opens; they close with it, so none follows the equity into a later test. */
    private val pages = mutableListOf<org.robolectric.android.controller.ActivityController<QueryResultActivity>>()

    /** The answer pages register their bridge handlers; a test leaves the ones it found. */
    private val handlersBefore = CommonJsbEvent.businessHandlers.mapValues { it.value.toList() }

    /** The pages that open the query page; they close with the test too. */
    private val hosts = mutableListOf<org.robolectric.android.controller.ActivityController<*>>()

    private fun openHost() = Robolectric.buildActivity(AboutUsActivity::class.java).setup().also { hosts += it }.get()

    private fun openPage(intent: Intent) =
        Robolectric.buildActivity(QueryResultActivity::class.java, intent).setup().also { pages += it }

    @After
    fun stopServer() {
        pages.forEach { it.pause().stop().destroy() }
        hosts.forEach { it.pause().stop().destroy() }
        dropCachedChatPage()
        CommonJsbEvent.businessHandlers.clear()
        handlersBefore.forEach { (business, handlers) -> CommonJsbEvent.businessHandlers[business] = handlers.toMutableList() }
        backend.stop()
        System.clearProperty(RpcClient.BASE_URL_PROPERTY)
        com.ss.android.business.init.forgetTheUploadTokens()
    }

    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    /** A question asked of the backend, whose answer stream it then serves. */
    private fun askQuestion() = Pb_I_Service.createQuestionV2Sync(PB_QUESTION.CreateQuestionV2Req().apply {
        image = Model_Common.Image().apply { uri = "tos-question" }
    }).questionID

    private fun answerPage(activity: QueryResultActivity) =
        (activity.supportFragmentManager.findFragmentByTag("queryResultContainer") as QueryResultFragment).binding!!.layoutBinding

    @Test
    fun aCroppedPhotoQuestionReachesThePageThatShowsTheStreamedAnswer() {
        withoutTheAccessCheck { InitSmartRouterTask().run() }
        val photo = File(app.cacheDir, "question.png").apply {
            outputStream().use { Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        val crop = Robolectric.buildActivity(PhotoCropActivity::class.java, Intent().putExtra("image_url", photo.path)).setup().also { hosts += it }.get()
        idleUntil { crop.findViewById<GestureCropImageView>(R.id.cropImage).cropRect != null }
        crop.findViewById<View>(R.id.btnSubmit).performClick()
        idleUntil { shadowOf(crop).peekNextStartedActivity() != null }
        val route = shadowOf(crop).nextStartedActivity
        assertEquals(QueryResultActivity::class.java.name, route.component?.className)

        val page = openPage(route).get()
        val answer = answerPage(page).mainWebViewFragment
        idleUntil { answer.visibility == View.VISIBLE && answer.answerData?.chunk != null }
        // The answer the page holds (its last script may already be the live tutor entry's).
        val shown = answer.answerData?.chunk?.content.toString()
        assertTrue(shown, shown.contains("answer to question 1 in uploads"))
        assertEquals(View.GONE, answerPage(page).loadingView.visibility)
    }

    /** A question whose answer request the server refuses shows the page's error, not an answer. */
    @Test
    fun aRefusedAnswerRequestShowsTheErrorState() {
        val id = askQuestion()
        // Its own server: the stand-in never fails the request (500).
        val refusing = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply { start() }
        refusing.createContext("/") { it.sendResponseHeaders(500, -1); it.close() }
        System.setProperty(RpcClient.BASE_URL_PROPERTY, "http://127.0.0.1:${refusing.address.port}")
        withoutTheAccessCheck { InitSmartRouterTask().run() }
        val host = openHost()
        SchemeRouter.buildRoute(host, "pribelor://thread_solving_page?question_id=$id").open()
        val page = openPage(shadowOf(host).nextStartedActivity).get()
        val error = answerPage(page).errStatusView
        idleUntil { error.visibility == View.VISIBLE }
        assertEquals(View.GONE, answerPage(page).mainWebViewFragment.visibility)

        refusing.stop(0)
        System.setProperty(RpcClient.BASE_URL_PROPERTY, backend.url())
        error.performClick()
        idleUntil { answerPage(page).mainWebViewFragment.visibility == View.VISIBLE }
        assertEquals(View.GONE, error.visibility)
    }

    /**
     * The answer page's preload_url bridge call preloads the key-point page once: a page that cannot
     * be preloaded is skipped, the first one that can is preloaded, later ones are not.
     */
    @Test
    fun theAnswerPagesKeyPointPageIsPreloadedOnce() {
        val id = askQuestion()
        withoutTheAccessCheck { InitSmartRouterTask().run() }
        val host = openHost()
        SchemeRouter.buildRoute(host, "pribelor://thread_solving_page?question_id=$id").open()
        val page = openPage(shadowOf(host).nextStartedActivity).get()
        val answer = answerPage(page).mainWebViewFragment
        idleUntil { answer.visibility == View.VISIBLE }
        val bridge = object : IBridgeContext {
            override fun callback(result: com.bytedance.sdk.bridge.model.BridgeResult) {}
            override fun getActivity(): Activity = page
            override fun getWebView(): WebView? = answer.getWebview() as WebView?
        }
        fun preload(url: String) = CommonJsbEvent.handleBusinessEvent(
            "preload_url", JSONObject().put("url", url).toString(), bridge, answer.getWebview().hashCode().toString()) { _, _ -> }
        try {
            preload("https://example.invalid/plain")
            assertTrue(SparkContextCache.sparkContexts.isEmpty())
            preload("https://example.invalid/keypoint?spark_perf_biz=ehi_spark_pref_tag")
            preload("https://example.invalid/other?spark_perf_biz=ehi_spark_pref_tag")
            idleUntil { SparkContextCache.sparkContexts.isNotEmpty() }
            assertEquals(1, SparkContextCache.sparkContexts.size)
            assertTrue(SparkContextCache.sparkContexts.keys.single().contains("keypoint"))
        } finally {
            SparkContextCache.sparkContexts.clear()
        }
    }

    /** The unlocked answer the page shows is reported to the backend as a question event. */
    @Test
    fun theShownAnswerIsReportedAsAQuestionEvent() {
        val id = askQuestion()
        withoutTheAccessCheck { InitSmartRouterTask().run() }
        val host = openHost()
        SchemeRouter.buildRoute(host, "pribelor://thread_solving_page?question_id=$id").open()
        openPage(shadowOf(host).nextStartedActivity).get()
        fun events() = backend.stored("/ehi/question/event")
        idleUntil { events().isNotEmpty() }
        val event = events().single() as PB_QUESTION.ReportQuestionEventReq
        assertEquals(listOf(id, id, 1L), listOf(event.questionID, event.solutionID, event.eventType.toLong()))
    }

    /** The type of the question the stream delivers becomes the page's question type. */
    @Test
    fun theStreamedQuestionsTypeBecomesThePagesQuestionType() {
        val id = askQuestion()
        withoutTheAccessCheck { InitSmartRouterTask().run() }
        val host = openHost()
        SchemeRouter.buildRoute(host, "pribelor://thread_solving_page?question_id=$id").open()
        val page = openPage(shadowOf(host).nextStartedActivity).get()
        val viewModel = (page.supportFragmentManager.findFragmentByTag("queryResultContainer") as QueryResultFragment).viewModel
        idleUntil { viewModel.uiState.value.answerData.questionType != null }
        assertEquals(
            QuestionTypeData(MODEL_QUESTION.SubjectType.ST_Unknown, MODEL_QUESTION.QuestionStyle.QS_Single, Model_Common.QuestionStructureType.QST_OtherOrUnknown),
            viewModel.uiState.value.answerData.questionType,
        )
    }

    /** The log id that the answer stream's response names is recorded in the page's log. */
    @Test
    fun theAnswerStreamsLogIdIsRecordedInThePagesLog() {
        val id = askQuestion()
        withoutTheAccessCheck { InitSmartRouterTask().run() }
        val host = openHost()
        SchemeRouter.buildRoute(host, "pribelor://thread_solving_page?question_id=$id").open()
        openPage(shadowOf(host).nextStartedActivity)
        fun logged() = ShadowLog.getLogsForTag("QueryResultViewModel").map { it.msg }
        // The stand-in's log id counts the answer streams asked for.
        idleUntil { "logID: 1" in logged() }
        assertTrue(logged().toString(), "logID: 1" in logged())
    }

    /**
     * A solution that a later solve of the requester pushes becomes the page's answer; on a page
     * opened from history the first one pushed is passed over.
     */
    @Test
    fun aSolutionPushedLaterBecomesTheCurrentAnswer() {
        val id = askQuestion()
        withoutTheAccessCheck { InitSmartRouterTask().run() }
        val host = openHost()
        SchemeRouter.buildRoute(host, "pribelor://thread_solving_page?question_id=$id").open()
        val page = openPage(shadowOf(host).nextStartedActivity).get()
        val viewModel = (page.supportFragmentManager.findFragmentByTag("queryResultContainer") as QueryResultFragment).viewModel
        idleUntil { viewModel.uiState.value.answerData.curAnswer != null }
        assertEquals(id, viewModel.uiState.value.answerData.curAnswer?.solution?.solutionID)

        fun push(id: Long) = viewModel.requester.updateNewSolutionLiveData(PB_QUESTION.Solution().apply { solutionID = id }, CreateScene.CUSTOM_SOLVE)
        push(id + 1)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(id, viewModel.uiState.value.answerData.curAnswer?.solution?.solutionID)
        push(id + 2)
        idleUntil { viewModel.uiState.value.answerData.curAnswer?.solution?.solutionID == id + 2 }
        assertEquals(CreateScene.CUSTOM_SOLVE, viewModel.uiState.value.answerData.curAnswer?.createScene)
    }

    /** The key point that the question's solve stream names becomes the page's key point. */
    @Test
    fun theSolveStreamsKeyPointBecomesThePagesKeyPoint() {
        val id = askQuestion()
        withoutTheAccessCheck { InitSmartRouterTask().run() }
        val host = openHost()
        SchemeRouter.buildRoute(host, "pribelor://thread_solving_page?question_id=$id").open()
        val page = openPage(shadowOf(host).nextStartedActivity).get()
        val viewModel = (page.supportFragmentManager.findFragmentByTag("queryResultContainer") as QueryResultFragment).viewModel
        val keyPoint = MODEL_QUESTION.KeyPoint().apply { keyPointID = 9 }
        SolveStreamHandler(viewModel.requester).onStemDesc(MODEL_QUESTION.StemDesc().apply { this.keyPoint = keyPoint })
        idleUntil { viewModel.uiState.value.answerData.keyPoint != null }
        assertEquals(9L, viewModel.uiState.value.answerData.keyPoint?.keyPoint?.keyPointID)
    }

    /**
     * The page asks for the live tutor status when it opens and again when it comes back to the
     * front; the answer goes to the answer page as its live tutor entry.
     */
    @Test
    fun theLiveTutorStatusShowsTheEntryAndIsAskedAgainOnReturn() {
        val id = askQuestion()
        withoutTheAccessCheck { InitSmartRouterTask().run() }
        val host = openHost()
        SchemeRouter.buildRoute(host, "pribelor://thread_solving_page?question_id=$id").open()
        // The page is built in steps so that every entry it is sent is read, the first one too.
        val controller = Robolectric.buildActivity(QueryResultActivity::class.java, shadowOf(host).nextStartedActivity).create().start()
            .also { pages += it }
        val answer = answerPage(controller.get()).mainWebViewFragment
        val web = shadowOf(answer.getWebview() as WebView)
        // What the answer page is sent for each entry, read as the page hands the entry on.
        val entrySent = java.util.concurrent.CopyOnWriteArrayList<String?>()
        val pageAction = answer.uiActionCallback!!
        answer.uiActionCallback = { action ->
            pageAction(action)
            if (action is UIAction.ShowLiveTutorEntryAction) entrySent.add(web.lastEvaluatedJavascript)
        }
        controller.postCreate(null).resume().visible()
        // As it opens it asks once for the equity it reads and once as it comes to the front.
        idleUntil { entrySent.size == 2 }
        assertEquals(2, entrySent.size)
        controller.pause().resume()
        idleUntil { entrySent.size == 3 }
        assertEquals(3, backend.stored("/ehi/live_tutor/get_status").size)
        assertTrue(entrySent.toString(), entrySent.size == 3 && entrySent.all { it.orEmpty().contains("show_livetutor_entry") })
    }

    /**
     * The page preloads the chat page as it opens; the answer page's open-chat shows it in the chat
     * sheet on the page's question, and one that names another question is dropped.
     */
    @Test
    fun theAnswersOpenChatShowsThePreloadedChatOnThePagesQuestion() {
        val id = askQuestion()
        withoutTheAccessCheck { InitSmartRouterTask().run() }
        val host = openHost()
        SchemeRouter.buildRoute(host, "pribelor://thread_solving_page?question_id=$id").open()
        dropCachedChatPage()
        val before = ObleLiaWebviewPreLoader.INSTANCE.webLoadStates.keys.toSet()
        val page = openPage(shadowOf(host).nextStartedActivity).get()
        val answer = answerPage(page).mainWebViewFragment
        idleUntil { answer.visibility == View.VISIBLE && answer.answerData?.curAnswer != null }
        val preloaded = ObleLiaWebviewPreLoader.INSTANCE.webLoadStates.keys - before
        val bridge = object : IBridgeContext {
            override fun callback(result: com.bytedance.sdk.bridge.model.BridgeResult) {}
            override fun getActivity(): Activity = page
            override fun getWebView(): WebView? = answer.getWebview() as WebView?
        }
        fun openChat(questionId: String) = CommonJsbEvent.handleBusinessEvent(
            "open_chat_ppl", JSONObject().put("questionId", questionId).toString(), bridge, answer.getWebview().hashCode().toString()) { _, _ -> }
        val sheets = (page.supportFragmentManager.findFragmentByTag("queryResultContainer") as QueryResultFragment).childFragmentManager
        openChat("${id + 1}")
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(sheets.findFragmentByTag("ObleLiaDialog"))

        openChat("$id")
        idleUntil { sheets.findFragmentByTag("ObleLiaDialog") != null }
        val chat = sheets.findFragmentByTag("ObleLiaDialog") as ObleLiaDialog
        try {
            // The sheet's solution id is the id of the answer shown.
            assertEquals(listOf("$id", "$id"), listOf(chat.arguments?.getString("question_id"), chat.arguments?.getString("solution_id")))
            assertEquals(ObleLiaEvent.CHAT_EVENT_CUSTOM_QUESTION_BOTTOM.name, chat.arguments?.getString("chat_event"))
            assertTrue(chat.webView in preloaded)
        } finally {
            WebviewWrapper.recycle(chat.webView)
            dropCachedChatPage()
        }
    }

    /**
     * The answer page's live tutor entry opens the live tutor page on the page's question and
     * answer, with the normal model for "basic" and the payment guide for an entry from it.
     */
    @Test
    fun theAnswersLiveTutorEntryOpensTheLiveTutorPageOnTheQuestion() {
        val id = askQuestion()
        withoutTheAccessCheck { InitSmartRouterTask().run() }
        val host = openHost()
        SchemeRouter.buildRoute(host, "pribelor://thread_solving_page?question_id=$id").open()
        val page = openPage(shadowOf(host).nextStartedActivity).get()
        val answer = answerPage(page).mainWebViewFragment
        idleUntil { answer.visibility == View.VISIBLE }
        val bridge = object : IBridgeContext {
            override fun callback(result: com.bytedance.sdk.bridge.model.BridgeResult) {}
            override fun getActivity(): Activity = page
            override fun getWebView(): WebView? = answer.getWebview() as WebView?
        }
        CommonJsbEvent.handleBusinessEvent("ask_live_tutor", JSONObject().put("from", "payment_guide").put("model", "basic").toString(),
            bridge, answer.getWebview().hashCode().toString()) { _, _ -> }
        idleUntil { shadowOf(page).peekNextStartedActivity() != null }
        val tutor = shadowOf(page).nextStartedActivity
        assertEquals(ElsaZoTutorActivity::class.java.name, tutor.component?.className)
        val data = tutor.getParcelableExtra<LiveTutorScheme>("startLiveTutorPageData")!!
        assertEquals(listOf<Any?>(id, id, true, true), listOf(data.questionId, data.solutionId, data.selectModelIsNormal, data.isPaymentGuideShow))
    }

    /** The answer page's ask-tutor shows the ask-tutor dialog on the page's question. */
    @Test
    fun theAnswersAskTutorShowsTheAskTutorDialogOnTheQuestion() {
        val id = askQuestion()
        withoutTheAccessCheck { InitSmartRouterTask().run() }
        val host = openHost()
        SchemeRouter.buildRoute(host, "pribelor://thread_solving_page?question_id=$id").open()
        val page = openPage(shadowOf(host).nextStartedActivity).get()
        val answer = answerPage(page).mainWebViewFragment
        idleUntil { answer.visibility == View.VISIBLE }
        val bridge = object : IBridgeContext {
            override fun callback(result: com.bytedance.sdk.bridge.model.BridgeResult) {}
            override fun getActivity(): Activity = page
            override fun getWebView(): WebView? = answer.getWebview() as WebView?
        }
        CommonJsbEvent.handleBusinessEvent("ask_tutor", JSONObject().put("questionId", "$id").toString(),
            bridge, answer.getWebview().hashCode().toString()) { _, _ -> }
        idleUntil { shadowOf(page).peekNextStartedActivity() != null }
        // The dialog's container, as the Lynx kit gets its init data when it loads the page.
        val containerId = shadowOf(page).nextStartedActivity.getStringExtra("SparkContextContainerId")
        val dialog = g_2.a(containerId)!!
        g_2.c(containerId)
        val kit = LynxKitInitParams()
        dialog.a(a_2::class.java)!!.j0(kit)
        val initData = JSONObject(kit.i()!!.data.getString("lynxData"))
        assertEquals("ask_tutor", initData.getJSONObject("teaParams").getString("from_source"))
        assertEquals("$id", initData.getJSONObject("data").getString("questionID"))
    }

    /** What the answer page's web page reports through the bridge goes to the app log as the page's event. */
    @Test
    fun theAnswerPagesReportsReachTheAppLog() {
        val id = askQuestion()
        withoutTheAccessCheck { InitSmartRouterTask().run() }
        val host = openHost()
        SchemeRouter.buildRoute(host, "pribelor://thread_solving_page?question_id=$id").open()
        val page = openPage(shadowOf(host).nextStartedActivity).get()
        val answer = answerPage(page).mainWebViewFragment
        idleUntil { answer.visibility == View.VISIBLE }
        val web = answer.getWebview() as WebView
        val bridge = shadowOf(web).getJavascriptInterface("JS2NativeBridge")
        bridge.javaClass.getMethod("_invokeMethod", String::class.java).apply { isAccessible = true }.invoke(bridge, JSONObject()
            .put("func", "report").put("params", JSONObject().put("type", "answer_read_depth").put("data", JSONObject().put("depth", 3)))
            .put("__callback_id", "7").toString())
        fun logged() = ShadowLog.getLogsForTag("AppLog").map { it.msg }.filter { it.startsWith("onEventV3 answer_read_depth ") }
        idleUntil { logged().isNotEmpty() }
        assertEquals(3, JSONObject(logged().single().substringAfter("onEventV3 answer_read_depth ")).getInt("depth"))
    }

    /** The chat preloader keeps one page for the next sheet; a test starts and ends without one. */
    private fun dropCachedChatPage() {
        val cached = com.ss.android.business.web.preloader.AbstractWebviewPreLoader::class.java
            .getDeclaredField("cachedWebView").apply { isAccessible = true }
        WebviewWrapper.recycle(cached.get(ObleLiaWebviewPreLoader.INSTANCE) as WebView?)
        cached.set(ObleLiaWebviewPreLoader.INSTANCE, null)
    }
}
