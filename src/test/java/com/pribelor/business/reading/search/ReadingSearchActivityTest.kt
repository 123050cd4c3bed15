package com.pribelor.business.reading.search

import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import backend.BackendServer
import com.bytedance.android.ehi.ui.view.GEditText
import com.bytedance.rpc.RpcClient
import com.pribelor.business.reading.ReadingSearchClickListener
import com.pribelor.business.reading.ReadingSp
import com.pribelor.business.reading.itemview.ReadingSearchContentItem
import com.pribelor.business.reading.itemview.ReadingSearchNameItem
import com.pribelor.business.reading.itemview.ReadingSearchTitleItem
import com.renvenia.android.h.intelligence.R
import com.ss.android.business.init.InitSmartRouterTask
import com.ss.android.business.init.withoutTheAccessCheck
import com.ss.android.common.imageloader.image.initJvmFresco
import com.welsato.h.ei_reading.proto.PB_EI_READING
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

/** The reading search page, opened from the reading list's search field; books come from the reading RPC. */
@RunWith(RobolectricTestRunner::class)
class ReadingSearchActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    private val backend = BackendServer.start(0)

    @After
    fun stop() {
        backend.stop()
        System.clearProperty(RpcClient.BASE_URL_PROPERTY)
        ReadingSp.searchHistoryList = ""
    }

    private fun book(id: String, title: String) = PB_EI_READING.ToolsReadingBook().apply { bookId = id; this.title = title }

    private fun searched() = (backend.stored("/ehi/reading/book/search").last() as PB_EI_READING.SearchReadingBookReq).searchText

    /** Opens the page on [baseUrl]; with the stand-in's catalog, waits for its popular titles. */
    private fun open(baseUrl: String = backend.url()): ReadingSearchActivity {
        backend.addReadingModule("popular", PB_EI_READING.ToolsReadingModule().apply { moduleName = "Popular"; mainBooks = listOf(book("p1", "Book p1")) })
        backend.addReadingModule("all", PB_EI_READING.ToolsReadingModule().apply { mainBooks = listOf(book("b1", "Dune")) })
        System.setProperty(RpcClient.BASE_URL_PROPERTY, baseUrl)
        initJvmFresco(app)
        withoutTheAccessCheck { InitSmartRouterTask().run() }
        ReadingSearchClickListener(app, null).onClick(null)
        val started = shadowOf(app).nextStartedActivity
        assertEquals(ReadingSearchActivity::class.java.name, started.component?.className)
        val page = Robolectric.buildActivity(ReadingSearchActivity::class.java, started).setup().get()
        if (baseUrl == backend.url()) waitFor { page.items.any { it is ReadingSearchNameItem } }
        return page
    }

    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun searchingABookListsWhatTheServerFound() {
        val page = open()
        val field = page.findViewById<GEditText>(R.id.etSearchText)
        field.setText("dune")
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        waitFor { page.items.any { it is ReadingSearchContentItem } }
        assertEquals("b1", (page.items.single() as ReadingSearchContentItem).bookWrapper.book.bookId)
        assertEquals("dune", searched())
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.refresher).visibility)
        // The searched query goes to the history, shown when the field is cleared.
        field.setText("")
        assertEquals(listOf("dune", "Book p1"), page.items.filterIsInstance<ReadingSearchNameItem>().map { it.text })
    }

    @Test
    fun clearingTheHistoryKeepsThePopularQueries() {
        val page = open()
        // A popular title runs its query and goes to the history.
        (page.items.single { it is ReadingSearchNameItem } as ReadingSearchNameItem).let { it.searchAction.accept(it.text) }
        waitFor { page.items.any { it is ReadingSearchContentItem } }
        assertEquals("Book p1", searched())
        page.findViewById<GEditText>(R.id.etSearchText).setText("")
        (page.items.first() as ReadingSearchTitleItem).onClearListener!!.run()
        assertEquals(listOf("Popular"), page.items.filterIsInstance<ReadingSearchTitleItem>().map { it.text })
        assertTrue(page.historyManager.searchHistoryQueue.values.all { it == null })
    }

    @Test
    fun failedSearchShowsTheErrorView() {
        // A dropped connection, which the stand-in never gives: nothing listens on the port.
        val page = open("http://127.0.0.1:${ServerSocket(0).use { it.localPort }}")
        page.search("dune", "search")
        waitFor { !page.viewModel.value.isLoading }
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.layoutError).visibility)
    }
}
