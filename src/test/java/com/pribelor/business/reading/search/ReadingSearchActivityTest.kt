package com.pribelor.business.reading.search

import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import com.bytedance.android.ehi.ui.view.GEditText
import com.bytedance.rpc.RpcClient
import com.pribelor.business.reading.ReadingSearchClickListener
import com.pribelor.business.reading.ReadingSp
import com.pribelor.business.reading.itemview.ReadingSearchContentItem
import com.pribelor.business.reading.itemview.ReadingSearchNameItem
import com.pribelor.business.reading.itemview.ReadingSearchTitleItem
import com.renvenia.android.h.intelligence.R
import com.squareup.wire.ProtoAdapter
import com.ss.android.business.init.InitSmartRouterTask
import com.ss.android.business.init.withoutTheAccessCheck
import com.ss.android.common.imageloader.image.initJvmFresco
import com.sun.net.httpserver.HttpServer
import com.welsato.h.comm_base.proto.PB_Base
import com.welsato.h.ei_reading.proto.PB_EI_READING
import java.net.InetSocketAddress
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import rpc.wire.AdapterRegistry

/** The reading search page, opened from the reading list's search field; books come from the reading RPC. */
@RunWith(RobolectricTestRunner::class)
class ReadingSearchActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    private val searched = mutableListOf<String>()

    @After
    fun stop() {
        server.stop(0)
        System.clearProperty(RpcClient.BASE_URL_PROPERTY)
        ReadingSp.searchHistoryList = ""
    }

    private fun ok() = PB_Base.BaseResp().apply { error = PB_Base.BaseError() }
    private fun book(id: String) = PB_EI_READING.ToolsReadingBook().apply { bookId = id; title = "Book $id" }

    @Suppress("UNCHECKED_CAST")
    private fun answer(path: String, status: Int, resp: Any) {
        val bytes = (AdapterRegistry.adapterFor(null, resp.javaClass) as ProtoAdapter<Any>).encode(resp)
        server.createContext(path) { exchange ->
            if (path.endsWith("search")) {
                val req = (AdapterRegistry.adapterFor(null, PB_EI_READING.SearchReadingBookReq::class.java) as ProtoAdapter<Any>)
                    .decode(exchange.requestBody.readBytes()) as PB_EI_READING.SearchReadingBookReq
                searched.add(req.searchText)
            }
            exchange.sendResponseHeaders(status, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
    }

    private fun open(searchStatus: Int): ReadingSearchActivity {
        answer("/ehi/reading/book/search", searchStatus, PB_EI_READING.SearchReadingBookResp().apply {
            baseResp = ok()
            books = listOf(PB_EI_READING.SearchReadingBookWrapper().apply { book = book("b1") })
        })
        answer("/ehi/reading/module/list", 200, PB_EI_READING.GetReadingModuleListResp().apply {
            baseResp = ok()
            popularModule = PB_EI_READING.ToolsReadingModule().apply { moduleName = "Popular"; mainBooks = listOf(book("p1")) }
        })
        server.start()
        System.setProperty(RpcClient.BASE_URL_PROPERTY, "http://127.0.0.1:${server.address.port}")
        initJvmFresco(app)
        withoutTheAccessCheck { InitSmartRouterTask().run() }
        ReadingSearchClickListener(app, null).onClick(null)
        val started = shadowOf(app).nextStartedActivity
        assertEquals(ReadingSearchActivity::class.java.name, started.component?.className)
        val page = Robolectric.buildActivity(ReadingSearchActivity::class.java, started).setup().get()
        waitFor { page.items.any { it is ReadingSearchNameItem } }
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
        val page = open(200)
        val field = page.findViewById<GEditText>(R.id.etSearchText)
        field.setText("dune")
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        waitFor { page.items.any { it is ReadingSearchContentItem } }
        assertEquals("b1", (page.items.single() as ReadingSearchContentItem).bookWrapper.book.bookId)
        assertEquals("dune", searched.last())
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.refresher).visibility)
        // The searched query goes to the history, shown when the field is cleared.
        field.setText("")
        assertEquals(listOf("dune", "Book p1"), page.items.filterIsInstance<ReadingSearchNameItem>().map { it.text })
    }

    @Test
    fun clearingTheHistoryKeepsThePopularQueries() {
        val page = open(200)
        // A popular title runs its query and goes to the history.
        (page.items.single { it is ReadingSearchNameItem } as ReadingSearchNameItem).let { it.searchAction.accept(it.text) }
        waitFor { page.items.any { it is ReadingSearchContentItem } }
        assertEquals("Book p1", searched.last())
        page.findViewById<GEditText>(R.id.etSearchText).setText("")
        (page.items.first() as ReadingSearchTitleItem).onClearListener!!.run()
        assertEquals(listOf("Popular"), page.items.filterIsInstance<ReadingSearchTitleItem>().map { it.text })
        assertTrue(page.historyManager.searchHistoryQueue.values.all { it == null })
    }

    @Test
    fun failedSearchShowsTheErrorView() {
        val page = open(500)
        page.search("dune", "search")
        waitFor { !page.viewModel.value.isLoading }
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.layoutError).visibility)
    }
}
