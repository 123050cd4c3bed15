package com.pribelor.business.drabetia.view

import android.content.Intent
import android.os.Looper
import com.bytedance.sdk.bridge.model.IBridgeContext
import com.pribelor.business.drabetia.manager.CourseSwitchManager
import com.pribelor.business.drabetia.manager.DrabeTiaSP
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The language-study course selection page: its Lynx page switches the course and retries uploads. */
@RunWith(RobolectricTestRunner::class)
class DrabeTiaCourseSelectionActivityTest {
    @Test
    fun thePageSwitchesTheCourseAndARetryWithoutIdsIsCancelled() {
        val intent = Intent(RuntimeEnvironment.getApplication(), DrabeTiaCourseSelectionActivity::class.java)
            .putExtra("lynxData", """{"data":{"bindedCourseType":1}}""")
        val activity = Robolectric.buildActivity(DrabeTiaCourseSelectionActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val fragment = activity.supportFragmentManager.fragments.single() as DrabeTiaCourseSelectionFragment
        val page = DrabeTiaCourseSelectionBridgeMethod(fragment.boundView!!)
        val context = object : IBridgeContext {
            override fun callback(result: com.bytedance.sdk.bridge.model.BridgeResult) {}
            override fun getActivity() = activity
            override fun getWebView() = null
        }

        val switched = runBlocking {
            page.handle(context, "switch_course", """{"courseID":"c7","courseTypeInt":2,"tabType":"unit"}""")
        }
        assertEquals(1, switched.code)
        assertEquals("c7", CourseSwitchManager.courseIdData.value)
        assertEquals("c7", DrabeTiaSP.initialCourseID)
        assertEquals(2, DrabeTiaSP.initialCourseTypeInt)

        val retried = runBlocking { page.handle(context, "lang_study_retry", "{}") }
        assertEquals("cancelled", retried.data!!.getString("status"))
    }
}
