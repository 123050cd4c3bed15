package com.ss.android.business.crop

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.os.Looper
import android.view.View
import android.webkit.WebView
import app.core.feature.question.event.QuestionCreateEvent
import app.toast.ToastManager
import backend.BackendServer
import com.bytedance.rpc.RpcClient
import com.bytedance.sdk.bridge.model.BridgeResult
import com.bytedance.sdk.bridge.model.IBridgeContext
import com.renvenia.android.h.intelligence.R
import com.squareup.wire.ProtoAdapter
import com.ss.android.business.aboutus.AboutUsActivity
import com.ss.android.business.init.InitSmartRouterTask
import com.ss.android.business.init.withoutTheAccessCheck
import com.ss.android.business.web.bridge.CommonJsbEvent
import com.ss.common.cropper.GestureCropImageView
import com.sun.net.httpserver.HttpServer
import com.welsato.h.comm_base.proto.PB_Base
import com.welsato.h.ei_ticket.proto.PB_EI_Ticket
import java.io.File
import java.lang.ref.WeakReference
import java.net.InetSocketAddress
import java.util.concurrent.CopyOnWriteArrayList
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
import router.RouteRequest
import router.SchemeRouter
import router.SmartRouterInterceptor
import router.SmartRouterRegistry
import rpc.wire.AdapterRegistry

/**
 * The tutor crop page the tutor tab's camera opens (route tutor_crop_page): once the ask-tutor dialog answers with
 * the chosen grade and subjects, the crop is sent as a tutor question and the solving page opens with the result.
 */
@RunWith(RobolectricTestRunner::class)
class TutorPhotoCropActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    private val routes = CopyOnWriteArrayList<RouteRequest>()
    private val backend = BackendServer.start(0)
    private val capture = object : SmartRouterInterceptor {
        override fun matches(request: RouteRequest) = request.originUrl.contains("machine_solving_page")
        override fun intercept(context: Context, request: RouteRequest) = routes.add(request)
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T> adapter(type: Class<T>) = AdapterRegistry.adapterFor(null, type) as ProtoAdapter<T>

    /** The stand-in never refuses a tutor question with its photo: this server does, as a busy one. */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/ehi/question/create_with_crowd") { exchange ->
            val bytes = adapter(PB_EI_Ticket.CreateQuestionWithCrowdResp::class.java).encode(PB_EI_Ticket.CreateQuestionWithCrowdResp().apply {
                baseResp = PB_Base.BaseResp().apply { error = PB_Base.BaseError().apply { code = 5; eMessage = "busy" } }
            })
            exchange.sendResponseHeaders(200, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        start()
    }

    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    private fun submitAndAnswerTheAskTutorDialog(url: String = backend.url()) {
        // An earlier test's toast would end the wait below before the page answers.
        ToastManager.currentToastRef = WeakReference(null)
        System.setProperty(RpcClient.BASE_URL_PROPERTY, url)
        SchemeRouter.addInterceptor(capture)
        withoutTheAccessCheck { InitSmartRouterTask().run() }
        val photo = File(app.cacheDir, "tutor.png")
        photo.outputStream().use { Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val camera = Robolectric.buildActivity(AboutUsActivity::class.java).setup().get()
        SchemeRouter.buildRoute(camera, "pribelor://tutor_crop_page").apply { intent.putExtra("image_url", photo.path) }.open()
        val page = Robolectric.buildActivity(TutorPhotoCropActivity::class.java, shadowOf(camera).nextStartedActivity).setup().get()
        val crop = page.findViewById<GestureCropImageView>(R.id.cropImage)
        idleUntil { crop.cropRect != null }
        page.findViewById<View>(R.id.btnSubmit).performClick()
        val dialog = object : IBridgeContext {
            override fun callback(result: BridgeResult) {}
            override fun getActivity(): Activity = page
            override fun getWebView(): WebView? = null
        }
        val choice = JSONObject().put("knowledgeKey", "[3,4]").put("gradeKey", "9").put("mainSubject", "2").put("subSubject", "5")
        CommonJsbEvent.handleBusinessEvent("tutor_tab_ask_tutor_done", choice.toString(), dialog, null) { _, _ -> }
        idleUntil { routes.isNotEmpty() || ToastManager.currentToastRef.get() != null }
    }

    @After
    fun tearDown() {
        backend.stop()
        server.stop(0)
        System.clearProperty(RpcClient.BASE_URL_PROPERTY)
        SmartRouterRegistry.Holder.instance.interceptorChain.interceptors.remove(capture)
        CommonJsbEvent.businessHandlers.remove("tutor_tab_ask_tutor_done")
        // a later test's toast would dismiss the one a page showed here, on its gone window
        ToastManager.currentToastRef = WeakReference(null)
    }

    @Test
    fun theDialogsChoiceCreatesTheTutorQuestionAndOpensTheSolvingPage() {
        submitAndAnswerTheAskTutorDialog()
        val create = backend.stored("/ehi/question/create_with_crowd").single() as PB_EI_Ticket.CreateQuestionWithCrowdReq
        assertEquals(listOf(3L, 4L), create.knowledgeKey)
        assertEquals(9L, create.gradeKey)
        assertEquals(2, create.mainSubject)
        assertTrue(create.imageBase64.isNotEmpty())
        val event = routes.single().intent.getSerializableExtra("key_question_create_event") as QuestionCreateEvent
        assertEquals(QuestionCreateEvent("1", "", true), event)
    }

    @Test
    fun aRefusedCreateShowsTheServersMessageAndStaysOnThePage() {
        submitAndAnswerTheAskTutorDialog("http://127.0.0.1:${server.address.port}")
        assertEquals("busy", ToastManager.currentToastRef.get()?.message)
        assertTrue(routes.isEmpty())
    }
}
