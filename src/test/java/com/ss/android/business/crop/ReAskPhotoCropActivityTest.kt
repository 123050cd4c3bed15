package com.ss.android.business.crop

import android.content.Context
import android.graphics.Bitmap
import android.os.Looper
import android.view.View
import app.lifecycle3.ActivityStackManager
import app.toast.ToastManager
import backend.BackendServer
import com.bytedance.rpc.RpcClient
import com.google.gson.Gson
import com.renvenia.android.h.intelligence.R
import com.squareup.wire.ProtoAdapter
import com.ss.android.business.aboutus.AboutUsActivity
import com.ss.android.business.init.InitSmartRouterTask
import com.ss.android.business.init.withoutTheAccessCheck
import com.ss.common.cropper.GestureCropImageView
import com.ss.common.imageupload.UploadAuth
import com.ss.common.imageupload.UploadAuthPreferences
import com.sun.net.httpserver.HttpServer
import com.welsato.h.question.proto.PB_QUESTION
import java.io.File
import java.lang.ref.WeakReference
import java.net.InetSocketAddress
import java.util.concurrent.CopyOnWriteArrayList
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
 * The re-ask crop page the tutor's retake camera opens (route reask_photo_crop_page): submit uploads the crop, asks
 * the server again with it, and opens the tutor's process page for the new solution.
 */
@RunWith(RobolectricTestRunner::class)
class ReAskPhotoCropActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    private val backend = BackendServer.start(0)
    private val asks = CopyOnWriteArrayList<PB_QUESTION.ReAskSolutionReq>()
    private val routes = CopyOnWriteArrayList<RouteRequest>()
    private val stack = ActivityStackManager.StackLifecycleCallbacks()
    private val capture = object : SmartRouterInterceptor {
        override fun matches(request: RouteRequest) = request.originUrl.contains("tutor_solving_room")
        override fun intercept(context: Context, request: RouteRequest) = routes.add(request)
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T> adapter(type: Class<T>) = AdapterRegistry.adapterFor(null, type) as ProtoAdapter<T>

    /** The stand-in never refuses a re-ask for too few points (result 3): this server does. */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/ehi/solution/re_ask") { exchange ->
            asks.add(adapter(PB_QUESTION.ReAskSolutionReq::class.java).decode(exchange.requestBody.readBytes()))
            val bytes = adapter(PB_QUESTION.ReAskSolutionResp::class.java).encode(PB_QUESTION.ReAskSolutionResp().apply { result = 3 })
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

    private fun submitFromTheRetakeRoute(url: String = backend.url()): ReAskPhotoCropActivity {
        System.setProperty(RpcClient.BASE_URL_PROPERTY, url)
        SchemeRouter.addInterceptor(capture)
        app.registerActivityLifecycleCallbacks(stack) // the tip shows on the page under the crop
        withoutTheAccessCheck { InitSmartRouterTask().run() }
        val photo = File(app.cacheDir, "retake.png")
        photo.outputStream().use { Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val camera = Robolectric.buildActivity(AboutUsActivity::class.java).setup().get()
        SchemeRouter.buildRoute(camera, "pribelor://reask_photo_crop_page").apply {
            intent.putExtra("image_url", photo.path).putExtra("question_id", 7L).putExtra("solution_id", 9L)
        }.open()
        val page = Robolectric.buildActivity(ReAskPhotoCropActivity::class.java, shadowOf(camera).nextStartedActivity).setup().get()
        val crop = page.findViewById<GestureCropImageView>(R.id.cropImage)
        idleUntil { crop.cropRect != null }
        page.findViewById<View>(R.id.btnSubmit).performClick()
        idleUntil { asks.isNotEmpty() || backend.stored("/ehi/solution/re_ask").isNotEmpty() }
        // The answer's tip is posted to the main thread just before the page finishes off it: the main thread
        // waits for the finish, so the tip always goes to the page under the crop.
        val end = System.currentTimeMillis() + 20000
        while (!page.isFinishing && System.currentTimeMillis() < end) Thread.sleep(10)
        shadowOf(Looper.getMainLooper()).idle()
        return page
    }

    @After
    fun tearDown() {
        backend.stop()
        server.stop(0)
        System.clearProperty(RpcClient.BASE_URL_PROPERTY)
        // the upload token is kept for the process: a later test's upload would go to this stopped server
        UploadAuthPreferences.questionAuth = ""
        SmartRouterRegistry.Holder.instance.interceptorChain.interceptors.remove(capture)
        app.unregisterActivityLifecycleCallbacks(stack)
        ActivityStackManager.activityStack.clear()
        // a later test's toast would dismiss the one a page showed here, on its gone window
        ToastManager.currentToastRef = WeakReference(null)
    }

    @Test
    fun submitUploadsTheCropAsksAgainAndOpensTheTutorPage() {
        submitFromTheRetakeRoute()
        val ask = backend.stored("/ehi/solution/re_ask").single() as PB_QUESTION.ReAskSolutionReq
        assertEquals(7L, ask.questionID)
        assertEquals(9L, ask.fromSolutionID)
        assertTrue(ask.image.uri.isNotEmpty())
        val tutor = routes.single().intent
        assertEquals(1L, tutor.getLongExtra("solution_id", 0))
        assertTrue(tutor.getBooleanExtra("is_re_ask", false))
    }

    @Test
    fun withTooFewPointsTheTutorPageStaysShutAndATipShows() {
        ToastManager.currentToastRef = WeakReference(null)
        // The crop still goes up to the stand-in.
        UploadAuthPreferences.questionAuth = Gson().toJson(UploadAuth(backend.url(), "uploads", "token", "key", "secret", Long.MAX_VALUE))
        val page = submitFromTheRetakeRoute("http://127.0.0.1:${server.address.port}")
        idleUntil { ToastManager.currentToastRef.get() != null }
        assertEquals(page.getString(R.string.reask_not_enough_point), ToastManager.currentToastRef.get()?.message)
        assertTrue(routes.isEmpty())
    }
}
