package com.ss.android.business.courses.mycourse

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.bytedance.rpc.RpcClient
import com.renvenia.android.h.intelligence.R
import com.ss.android.business.init.InitSmartRouterTask
import com.ss.android.business.init.withoutTheAccessCheck
import com.ss.android.business.ticket.idleUntil
import com.ss.android.business.ticket.withLocalRpc
import com.ss.commonbusiness.context.load.CommonLoadState
import com.welsato.h.comm_base.proto.PB_Base
import com.welsato.h.ei_commerce.proto.PB_EI_COMMERCE_VIDEO
import com.welsato.h.model_ei_video.proto.Model_EI_VIDEO
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import router.RouteBuilder
import shared.app.main.modules.courses.mycourse.HaveIssuesItemViewHolder

/** My courses, opened by the profile's course row route: the bought courses page by page, or the empty state. */
@RunWith(RobolectricTestRunner::class)
class MyCourseActivityTest {
    private fun open(): MyCourseActivity {
        val app = RuntimeEnvironment.getApplication()
        withoutTheAccessCheck { InitSmartRouterTask().run() }
        RouteBuilder.buildRoute(app, "studyhelper://my_course_page").open()
        val started = shadowOf(app).nextStartedActivity
        assertEquals(MyCourseActivity::class.java.name, started.component?.className)
        return Robolectric.buildActivity(MyCourseActivity::class.java, started).setup().get()
    }

    @Test
    fun noBoughtCoursesShowTheEmptyStateWhoseButtonOpensTheCourseTab() {
        val backend = BackendServer.start(0)
        System.setProperty(RpcClient.BASE_URL_PROPERTY, backend.url())
        try {
            val page = open()
            idleUntil { page.viewModel.getLoadState().value == CommonLoadState.Empty }
            assertEquals("all", (backend.stored("/ehi/commerce/courses/bought").single() as PB_EI_COMMERCE_VIDEO.BoughtCoursesReq).category)
            val discover = page.findViewById<View>(R.id.btnDiscover)
            assertEquals(View.VISIBLE, discover.visibility)
            discover.performClick()
            val tab = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
            assertEquals("course_fragment", tab.getStringExtra("key_tab_id"))
        } finally {
            System.clearProperty(RpcClient.BASE_URL_PROPERTY)
            backend.stop()
        }
    }

    @Test
    fun pagesAppendAndTheFaqCardEndsTheLastPageAndAFailedRefreshKeepsTheList() {
        var fails = false
        // Its own server: nothing is bought on the stand-in.
        withLocalRpc({ path ->
            if (path != "/ehi/commerce/courses/bought") null else PB_EI_COMMERCE_VIDEO.BoughtCoursesResp().apply {
                baseResp = PB_Base.BaseResp().apply { error = PB_Base.BaseError().apply { code = if (fails) 1 else 0 } }
                val more = calls++ == 0
                categories = listOf(PB_EI_COMMERCE_VIDEO.CategoryCourses().apply {
                    hasMore = more; nextCursor = 2
                    albums = listOf(Model_EI_VIDEO.EIAlbumInfo().apply { iD = calls.toLong(); title = "Course $calls" })
                })
            }
        }) {
            val page = open()
            val list = page.findViewById<RecyclerView>(R.id.recycler_view)
            idleUntil { list.adapter?.itemCount == 1 }
            page.isRefreshing = false
            page.viewModel.loadCourses(page, false)
            idleUntil { list.adapter?.itemCount == 3 }
            list.measure(0, 0); list.layout(0, 0, 1000, 2000)
            assertEquals("Course 2", list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<TextView>(R.id.course_title).text)
            assertEquals(HaveIssuesItemViewHolder::class.java, list.findViewHolderForAdapterPosition(2)!!.javaClass)

            fails = true
            page.isRefreshing = true
            page.viewModel.loadCourses(page)
            idleUntil { page.viewModel.getLoadState().value == CommonLoadState.Error }
            assertEquals(3, list.adapter?.itemCount)
            assertEquals(View.VISIBLE, page.findViewById<View>(R.id.fragment_course).visibility)
        }
    }

    private var calls = 0
}
