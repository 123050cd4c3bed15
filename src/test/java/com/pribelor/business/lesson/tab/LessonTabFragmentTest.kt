package com.pribelor.business.lesson.tab

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.lesson.track.LessonTrackingHelper
import backend.BackendServer
import com.bytedance.rpc.RpcClient
import com.melsatro.ailesson.api.v1.AiLessonApi
import com.pribelor.business.lesson.tab.view.LessonTabView
import com.pribelor.business.lesson.tab.viewitem.LessonCourseViewItem
import com.pribelor.business.lesson.ugc.status.LessonUgcStatusManager
import com.pribelor.business.lesson.ugc.status.LessonUgcStatusRuntimeObserver
import com.ss.android.service.account.AccountServiceProxy
import com.ss.android.common.imageloader.image.initJvmFresco
import com.ss.android.common.imageloader.image.resetFresco
import lesson.tab.LessonTabHelper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The lesson tab, as the main page gets it from the lesson service, lists the courses the lesson list answers for its For You page. */
@RunWith(RobolectricTestRunner::class)
class LessonTabFragmentTest {
    private val backend = BackendServer.start(0)
    private val page = Robolectric.buildActivity(FragmentActivity::class.java)

    @After
    fun stop() {
        LessonUgcStatusManager.cancelPolling()
        try {
            page.destroy()
            // Runs the Compose work the detached views posted (their cancelled loops), which the next test's looper would drop.
            shadowOf(Looper.getMainLooper()).idle()
        } finally {
            backend.stop()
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
        for (scene in 1L..2L) {
            backend.addLessonModule(scene, AiLessonApi.LessonModule().apply {
                lessons = listOf(AiLessonApi.LessonCard().apply { lessonId = "l$scene"; title = "Scene $scene course"; lessonType = 1 })
            })
        }
        initJvmFresco(RuntimeEnvironment.getApplication())
        System.setProperty(RpcClient.BASE_URL_PROPERTY, backend.url())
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
