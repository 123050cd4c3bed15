package com.ss.android.business.courses

import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.bytedance.rpc.RpcClient
import com.renvenia.android.h.intelligence.R
import com.ss.android.business.ticket.idleUntil
import com.ss.commonbusiness.context.load.CommonLoadState
import com.welsato.h.ei_commerce.proto.PB_EI_COMMERCE_VIDEO
import com.welsato.h.model_ei_video.proto.Model_EI_VIDEO
import com.welsato.h.service.proto.Pb_I_Service
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The course tab: the popular strip and the list of all courses from the backend's catalog, page by page. */
@RunWith(RobolectricTestRunner::class)
class CourseListFragmentTest {
    private val backend = BackendServer.start(0).also { System.setProperty(RpcClient.BASE_URL_PROPERTY, it.url()) }

    @After
    fun stop() {
        System.clearProperty(RpcClient.BASE_URL_PROPERTY)
        backend.stop()
    }

    private fun open(): CourseListFragment {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = CourseListFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment
    }

    private fun titles(list: RecyclerView): List<String> {
        list.measure(0, 0); list.layout(0, 0, 2000, 4000)
        return (0 until list.adapter!!.itemCount).map {
            list.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.course_title).text.toString()
        }
    }

    @Test
    fun showsThePopularCoursesAndPagesThroughAllCourses() {
        for (id in 1L..12L) {
            backend.addCourse(Model_EI_VIDEO.EIAlbumInfo().apply { iD = id; title = "Course $id"; category = if (id % 2 == 0L) "math" else "physics" })
        }
        // The course asked about most leads the popular strip.
        repeat(2) { Pb_I_Service.courseDetailSync(PB_EI_COMMERCE_VIDEO.CourseDetailReq().apply { albumID = 7 }) }
        val fragment = open()
        idleUntil { fragment.courseFragment?.hasItems() == true }
        val popular = fragment.popularCourseFragment!!.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        assertEquals("Course 7", titles(popular)[0])
        assertEquals(10, popular.adapter!!.itemCount)
        val courses = fragment.courseFragment!!
        val list = courses.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        assertEquals((1..10).map { "Course $it" }, titles(list))
        assertTrue(courses.hasCategory())

        fragment.viewModel.loadCourses(fragment.requireActivity(), false, courses.type)
        idleUntil { list.adapter!!.itemCount == 12 }
        assertEquals(listOf("Course 11", "Course 12"), titles(list).takeLast(2))
        assertFalse(courses.hasCategory())
    }

    @Test
    fun anEmptyCatalogShowsTheEmptyStatusAndNoList() {
        val fragment = open()
        idleUntil { fragment.viewModel.loadState().value == CommonLoadState.Empty }
        assertEquals(null, fragment.courseFragment)
        assertEquals(View.GONE, fragment.requireView().findViewById<View>(R.id.container).visibility)
    }

    @Test
    fun aRecreatedViewKeepsOnePopularStrip() {
        val fragment = open()
        fragment.parentFragmentManager.beginTransaction().detach(fragment).commitNow()
        fragment.parentFragmentManager.beginTransaction().attach(fragment).commitNow()
        fragment.childFragmentManager.executePendingTransactions()
        assertEquals(1, fragment.childFragmentManager.fragments.count { it is PopularCourseFragment })
    }

    @Test
    fun aSidewaysDragThePopularStripCanFollowStopsTheParentsInterceptingUntilTheFingerLifts() {
        val popular = open().popularCourseFragment!!
        val asked = ArrayList<Boolean>()
        val strip = object : RecyclerView(popular.requireContext()) {
            override fun canScrollHorizontally(direction: Int) = direction > 0
            override fun requestDisallowInterceptTouchEvent(disallow: Boolean) {
                asked.add(disallow)
            }
        }
        fun touch(action: Int, x: Float) = popular.onInterceptTouchEvent(strip, MotionEvent.obtain(0, 0, action, x, 0f, 0))
        touch(MotionEvent.ACTION_DOWN, 300f)
        touch(MotionEvent.ACTION_MOVE, 330f)
        assertEquals(emptyList<Boolean>(), asked)
        touch(MotionEvent.ACTION_MOVE, 260f)
        touch(MotionEvent.ACTION_MOVE, 200f)
        assertEquals(listOf(true), asked)
        assertFalse(touch(MotionEvent.ACTION_UP, 200f))
        assertEquals(listOf(true, false), asked)
    }
}
