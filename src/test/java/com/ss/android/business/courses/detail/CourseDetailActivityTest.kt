package com.ss.android.business.courses.detail

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.toast.ToastManager
import backend.BackendServer
import com.bytedance.rpc.RpcClient
import com.renvenia.android.h.intelligence.R
import com.ss.android.business.courses.CourseListFragment
import com.ss.android.business.init.InitPiPoTask
import com.ss.android.business.ticket.idleUntil
import com.ss.android.videoshop.mediaview.SimpleMediaView
import com.ss.commonbusiness.context.load.CommonLoadState
import com.welsato.h.ei_commerce.proto.PB_EI_COMMERCE_VIDEO
import com.welsato.h.model_ei_video.proto.Model_EI_VIDEO
import app.platform.common.business.courses.data.PurchaseStyle
import java.lang.ref.WeakReference
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A course's page, opened from the course tab's row: its videos, playing one, and the purchase the store refuses. */
@RunWith(RobolectricTestRunner::class)
class CourseDetailActivityTest {
    private val backend = BackendServer.start(0).also { System.setProperty(RpcClient.BASE_URL_PROPERTY, it.url()) }

    /** The pay SDK starts once the device id comes, as at the app's start; the page asks it for the price. */
    @Before
    fun startPaySdk() {
        InitPiPoTask.PiPoDeviceIdListener().onDeviceIdAvailable("device")
    }

    @After
    fun stop() {
        ToastManager.currentToastRef = WeakReference(null)
        System.clearProperty(RpcClient.BASE_URL_PROPERTY)
        backend.stop()
    }

    private fun course(id: Long, name: String) = Model_EI_VIDEO.EIAlbumInfo().apply {
        iD = id; title = name; category = "math"; coverUrl = ""
        author = Model_EI_VIDEO.EIAuthor().apply { this.name = "Ada"; intro = "Teacher"; portraitUrl = "" }
    }

    private fun video(id: String) = Model_EI_VIDEO.EIVideo().apply { vid = id; title = "Lesson $id"; coverUrl = ""; duration = 300 }

    /** Taps the course tab's first row and opens the page it starts. */
    private fun openFromCourseTab(): CourseDetailActivity {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val tab = CourseListFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        idleUntil { tab.courseFragment?.hasItems() == true }
        val list = tab.courseFragment!!.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        list.measure(0, 0); list.layout(0, 0, 2000, 4000)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val started = shadowOf(host).nextStartedActivity
        assertEquals(CourseDetailActivity::class.java.name, started.component?.className)
        return Robolectric.buildActivity(CourseDetailActivity::class.java, started).setup().get()
    }

    private fun model(page: CourseDetailActivity) = ViewModelProvider(page)[CourseDetailViewModel::class.java]

    private fun rows(page: CourseDetailActivity): RecyclerView = page.findViewById<RecyclerView>(R.id.video_list).apply {
        measure(0, 0); layout(0, 0, 1000, 3000)
    }

    @Test
    fun theCourseShowsItsVideosPlaysTheFirstAndTheStoreRefusesThePurchase() {
        backend.addCourse(course(5, "Algebra"), listOf(video("v1"), video("v2")))
        val page = openFromCourseTab()
        idleUntil { model(page).getContentLiveData().value?.first == CommonLoadState.Content }
        assertEquals(5L, (backend.stored("/ehi/commerce/courses/detail").last() as PB_EI_COMMERCE_VIDEO.CourseDetailReq).albumID)

        val list = rows(page)
        assertEquals(3, list.adapter!!.itemCount)
        val header = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Algebra", header.findViewById<TextView>(R.id.course_title).text.toString())
        assertEquals("Ada", header.findViewById<TextView>(R.id.author_name).text.toString())
        val second = list.findViewHolderForAdapterPosition(2)!!.itemView
        assertEquals("Lesson v2", second.findViewById<TextView>(R.id.video_title).text.toString())
        assertEquals("5m ", second.findViewById<TextView>(R.id.video_duration).text.toString())
        // Not bought: only the first video plays, the second is locked.
        assertEquals(View.VISIBLE, second.findViewById<View>(R.id.video_front_lock).visibility)

        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val player = page.findViewById<SimpleMediaView>(R.id.media_view)
        idleUntil { player.i() }
        assertTrue(player.i())
        assertEquals("v1", (backend.stored("/ehi/commerce/courses/token").last() as PB_EI_COMMERCE_VIDEO.GetPlayTokenReq).vid)
        // The locked video asks the user to join first: no token is asked for it.
        val tokens = backend.stored("/ehi/commerce/courses/token").size
        second.performClick()
        repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
        assertEquals(tokens, backend.stored("/ehi/commerce/courses/token").size)

        // The purchase entry shows; the store sells nothing, so the purchase ends with the price failure.
        val buy = page.findViewById<TextView>(R.id.buy_btn)
        assertEquals(View.VISIBLE, buy.visibility)
        assertEquals(page.getString(R.string.courses_buy), buy.text.toString())
        // the locked video's toast may still be the current one: only a new toast counts
        ToastManager.currentToastRef = WeakReference(null)
        buy.performClick()
        idleUntil { ToastManager.currentToastRef.get() != null }
        assertEquals(page.getString(R.string.courses_get_price_failed), ToastManager.currentToastRef.get()?.message)
        idleUntil { model(page).getContentLiveData().value?.second?.purchaseStyle == PurchaseStyle.Default }
        assertEquals(PurchaseStyle.Default, model(page).getContentLiveData().value?.second?.purchaseStyle)
        assertTrue(buy.isEnabled)
    }

    @Test
    fun aCourseTheServerRefusesShowsTheErrorAndAReloadLoadsItOnceItIsThere() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        CourseDetailActivity.start(host, 9, null)
        val page = Robolectric.buildActivity(CourseDetailActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        idleUntil { model(page).getContentLiveData().value?.first == CommonLoadState.Error }
        assertEquals(CommonLoadState.Error, model(page).getContentLiveData().value?.first)
        assertNull(page.findViewById<SimpleMediaView>(R.id.media_view).videoStateInquirer)
        assertEquals(0, rows(page).adapter!!.itemCount)

        backend.addCourse(course(9, "Physics"), listOf(video("p1")))
        page.onReload()
        idleUntil { model(page).getContentLiveData().value?.first == CommonLoadState.Content }
        assertEquals(CommonLoadState.Content, model(page).getContentLiveData().value?.first)
        assertEquals(2, rows(page).adapter!!.itemCount)
    }
}
