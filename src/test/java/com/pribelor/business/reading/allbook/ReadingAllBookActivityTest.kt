package com.pribelor.business.reading.allbook

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.bytedance.rpc.RpcClient
import com.pribelor.business.reading.itemview.ReadingListTitleItem
import com.renvenia.android.h.intelligence.R
import com.ss.android.business.init.InitSmartRouterTask
import com.ss.android.business.init.withoutTheAccessCheck
import com.ss.android.common.utility.GsonUtils
import com.ss.android.common.imageloader.image.initJvmFresco
import com.ss.android.ui_standard.sidebar.QuickChooseSideBar
import com.welsato.h.ei_reading.proto.PB_EI_READING
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import router.SchemeRouter

/** The all-books page, opened by the reading list's "See all" route, showing the module's books fetched by ReadingAllBookManager. */
@RunWith(RobolectricTestRunner::class)
class ReadingAllBookActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    private val backend = BackendServer.start(0)

    @After
    fun stop() {
        backend.stop()
        System.clearProperty(RpcClient.BASE_URL_PROPERTY)
        ReadingAllBookManager.bookList.value = emptyList()
    }

    private fun book(id: String, initial: String) =
        PB_EI_READING.ToolsReadingBook().apply { bookId = id; title = "Book $id"; bookTitleInitial = initial }

    private fun open(): ReadingAllBookActivity {
        System.setProperty(RpcClient.BASE_URL_PROPERTY, backend.url())
        initJvmFresco(app)
        withoutTheAccessCheck { InitSmartRouterTask().run() }
        val route = SchemeRouter.buildRoute(app, "pribelor://reading_all_list")
        route.intent.putExtra("allBookTitle", "All books")
        route.open()
        val started = shadowOf(app).nextStartedActivity
        assertEquals(ReadingAllBookActivity::class.java.name, started.component?.className)
        val page = Robolectric.buildActivity(ReadingAllBookActivity::class.java, started).setup().get()
        ReadingAllBookManager.fetchReadingBookList(-1, "all")
        val end = System.currentTimeMillis() + 10_000
        while (page.itemList.isEmpty() && page.findViewById<View>(R.id.layoutError).visibility != View.VISIBLE &&
            System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return page
    }

    @Test
    fun sideBarLetterScrollsToItsBooks() {
        backend.addReadingModule("all", PB_EI_READING.ToolsReadingModule().apply {
            moduleID = "all"; mainBooks = (1..9).map { book("a$it", "A") } + (1..9).map { book("b$it", "B") } + book("c1", "C")
        })
        val page = open()
        assertEquals("All books", page.findViewById<TextView>(R.id.tvTitle).text.toString())
        val sideBar = page.findViewById<QuickChooseSideBar>(R.id.sideBar)
        assertEquals(listOf("A", "B", "C"), sideBar.dataList)
        val list = page.findViewById<RecyclerView>(R.id.rcvContent)
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1000, 1000)
        sideBar.listener!!.onItemSelected("B")
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1000, 1000)
        val first = (list.layoutManager as GridLayoutManager).findFirstVisibleItemPosition()
        assertEquals("B", (page.itemList[first] as ReadingListTitleItem).text)
        // Scrolled away from the top, the divider shows.
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.contentDivider).visibility)
    }

    /** A module with no books (none added here) counts as a failed fetch. */
    @Test
    fun failedFetchShowsTheErrorView() {
        val page = open()
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.layoutError).visibility)
        assertEquals(0, page.adapter.itemCount)
    }

    /** A version no newer than the saved one, as after a restart, shows the saved list. */
    @Test
    fun aSavedVersionShowsTheSavedList() {
        ReadingAllBookManager.put(GsonUtils.toJson(listOf(book("a1", "A"))), "all_book_list")
        ReadingAllBookManager.put(3L, "all_book_version")
        ReadingAllBookManager.fetchReadingBookList(3, "all")
        ReadingAllBookManager.remove("all_book_version")
        assertEquals(listOf("a1"), ReadingAllBookManager.bookList.value?.map { it.bookId })
    }
}
