package com.pribelor.business.reading.list

import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.bytedance.rpc.RpcClient
import com.renvenia.android.h.intelligence.R
import com.ss.android.business.init.InitSmartRouterTask
import com.ss.android.business.init.withoutTheAccessCheck
import com.ss.android.common.imageloader.image.initJvmFresco
import com.welsato.h.ei_reading.proto.PB_EI_READING
import com.pribelor.business.reading.itemview.ReadingListContentItem
import com.pribelor.business.reading.itemview.ReadingListHorizontalItem
import com.pribelor.business.reading.itemview.ReadingListLoadingItem
import com.pribelor.business.reading.itemview.ReadingListModuleItem
import com.pribelor.business.reading.itemview.ReadingSeeAllItem
import feed.list.FeedAdapter
import java.net.ServerSocket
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

/** The book list page, opened by the reading entries' route; its modules come from the reading RPC. */
@RunWith(RobolectricTestRunner::class)
class ReadingListActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    private val backend = BackendServer.start(0)

    @After
    fun stop() {
        backend.stop()
        System.clearProperty(RpcClient.BASE_URL_PROPERTY)
    }

    private fun book(id: String) = PB_EI_READING.ToolsReadingBook().apply { bookId = id; title = "Book $id" }

    private fun open(baseUrl: String): FeedAdapter {
        System.setProperty(RpcClient.BASE_URL_PROPERTY, baseUrl)
        initJvmFresco(app)
        withoutTheAccessCheck { InitSmartRouterTask().run() }
        SchemeRouter.buildRoute(app, "pribelor://reading_list").open()
        val started = shadowOf(app).nextStartedActivity
        assertEquals(ReadingListActivity::class.java.name, started.component?.className)
        val page = Robolectric.buildActivity(ReadingListActivity::class.java, started).setup().get()
        val adapter = page.findViewById<RecyclerView>(R.id.rcvContent).adapter as FeedAdapter
        val end = System.currentTimeMillis() + 10_000
        while (adapter.items.last() is ReadingListLoadingItem && (adapter.items.last() as ReadingListLoadingItem).loading &&
            System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return adapter
    }

    @Test
    fun pageListsThePopularBooksAndAllBooks() {
        backend.addReadingModule("popular", PB_EI_READING.ToolsReadingModule().apply { moduleName = "Popular"; mainBooks = listOf(book("p1"), book("p2")) })
        backend.addReadingModule("all", PB_EI_READING.ToolsReadingModule().apply {
            moduleName = "All books"; moduleID = "all"; mainBooks = listOf(book("a1"), book("a2"), book(""))
        })
        val adapter = open(backend.url())
        val items = adapter.items
        assertEquals(2, (items.single { it is ReadingListHorizontalItem } as ReadingListHorizontalItem).bookList.size)
        // A book without an id is left out of the grid.
        assertEquals(listOf("a1", "a2"), items.filterIsInstance<ReadingListContentItem>().map { it.book.bookId })
        assertTrue(items.last() is ReadingSeeAllItem)
    }

    @Test
    fun aCollectionWithoutValidBooksIsLeftOutAndTheNextOneShown() {
        backend.addReadingModule("collection", PB_EI_READING.ToolsReadingModule().apply { moduleName = "Empty"; mainBooks = listOf(book("")) })
        backend.addReadingModule("collection", PB_EI_READING.ToolsReadingModule().apply { moduleName = "Classics"; mainBooks = listOf(book("c1")) })
        val adapter = open(backend.url())
        assertEquals(listOf("Classics"), adapter.items.filterIsInstance<ReadingListModuleItem>().map { it.module.moduleName })
    }

    @Test
    fun failedRequestTurnsTheLoadingRowIntoItsError() {
        // A dropped connection, which the stand-in never gives: nothing listens on the port.
        val adapter = open("http://127.0.0.1:${ServerSocket(0).use { it.localPort }}")
        val loading = adapter.items.last() as ReadingListLoadingItem
        assertEquals(false, loading.loading)
    }
}
