package com.pribelor.business.lesson.tab

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.lesson.track.LessonTrackingHelper
import com.bytedance.rpc.RpcClient
import com.pribelor.business.lesson.tab.view.LessonTabView
import com.pribelor.business.lesson.tab.viewitem.LessonCourseViewItem
import com.pribelor.business.lesson.ugc.status.LessonUgcStatusManager
import com.pribelor.business.lesson.ugc.status.LessonUgcStatusRuntimeObserver
import com.ss.android.service.account.AccountServiceProxy
import com.ss.android.common.imageloader.image.initJvmFresco
import com.ss.android.common.imageloader.image.resetFresco
import com.sun.net.httpserver.HttpServer
import lesson.tab.LessonTabHelper
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.InetSocketAddress
import java.time.Duration

/** The lesson tab, as the main page gets it from the lesson service, lists the courses the lesson list answers for its For You page. */
@RunWith(RobolectricTestRunner::class)
class LessonTabFragmentTest {
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    private val page = Robolectric.buildActivity(FragmentActivity::class.java)

    @After
    fun stop() {
        LessonUgcStatusManager.cancelPolling()
        try {
            page.destroy()
            // Runs the Compose work the detached views posted (their cancelled loops), which the next test's looper would drop.
            shadowOf(Looper.getMainLooper()).idle()
        } finally {
            server.stop(0)
            System.clearProperty(RpcClient.BASE_URL_PROPERTY)
        }
        LessonUgcStatusManager.coldStartHandled = false
        LessonTrackingHelper.tabShowReported = false
        resetFresco()
        if (LessonUgcStatusRuntimeObserver.loginStateFlag.compareAndSet(true, false)) {
            AccountServiceProxy.registerLoginStateChangeListener(LessonUgcStatusRuntimeObserver.loginStateChangeListener, false)
            AccountServiceProxy.registerOidChangeListener(LessonUgcStatusRuntimeObserver.odinChangeListener, false)
        }
    }

    private fun titles(view: LessonTabView, index: Int): List<String> =
        view.nativePages[index]?.adapter?.items.orEmpty().filterIsInstance<LessonCourseViewItem>().map { it.data.title }

    @Test
    fun theForYouPageListsTheCoursesOfItsScene() {
        server.createContext("/ehi/lesson/list") { exchange ->
            val scene = JSONObject(exchange.requestBody.reader().readText()).getInt("scene_num")
            val body = """{"baseResp":{"error":{"code":0}},"modules":[{"lessons":[{"lessonId":"l$scene","title":"Scene $scene course","lessonType":1}]}]}"""
                .toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        initJvmFresco(RuntimeEnvironment.getApplication())
        System.setProperty(RpcClient.BASE_URL_PROPERTY, "http://127.0.0.1:${server.address.port}")
        val activity = page.setup().get()
        val tab = LessonTabHelper.getLessonTab() as LessonTabFragment
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        val view = tab.boundView!!
        // The default tabs: a Lynx subject page, For You (scene 1) and My Course; the pages beside the selected one load at once.
        val end = System.currentTimeMillis() + 20_000
        while (titles(view, 1).isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
        }
        assertEquals(listOf("Scene 1 course"), titles(view, 1))
    }
}
