package com.pribelor.business.fullpage.addsources

import android.app.Activity
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import app.lifecycle3.ActivityStackManager
import backend.BackendServer
import com.bytedance.sdk.bridge.model.BridgeResult
import com.bytedance.sdk.bridge.model.IBridgeContext
import com.renvenia.android.h.intelligence.R
import com.ss.android.business.aboutus.AboutUsActivity
import com.ss.android.business.init.InitSmartRouterTask
import com.ss.android.business.init.withoutTheAccessCheck
import com.ss.android.business.init.letTheStartsCallsEnd
import com.ss.android.common.imageloader.image.initJvmFresco
import com.ss.android.common.imageloader.image.resetFresco
import com.ss.android.business.web.bridge.CommonJsbEvent
import com.bytedance.rpc.RpcClient
import com.welsato.h.model_question.proto.MODEL_QUESTION
import com.welsato.h.model_resource.proto.Model_Resource
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import androidx.recyclerview.widget.RecyclerView
import android.app.Activity.RESULT_OK

/** The source search page, opened by the web bridge's open_search_page event through its route. */
@RunWith(RobolectricTestRunner::class)
class SourceSearchActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun bridgeEventOpensThePageAndClearingTheTextShowsTheList() {
        withoutTheAccessCheck { InitSmartRouterTask().run() }
        val callbacks = ActivityStackManager.StackLifecycleCallbacks()
        ActivityStackManager.activityStack.clear()
        app.registerActivityLifecycleCallbacks(callbacks)
        try {
            val host = Robolectric.buildActivity(AboutUsActivity::class.java).setup().get()
            val bridge = object : IBridgeContext {
                override fun callback(result: BridgeResult) {}
                override fun getActivity(): Activity = host
                override fun getWebView(): WebView? = null
            }
            val data = JSONObject().put("sourceList", "[]").put("questionId", "q1").toString()
            CommonJsbEvent.handleBusinessEvent("open_search_page", data, bridge, null) { _, _ -> }
            shadowOf(Looper.getMainLooper()).idle()
            val started = shadowOf(app).nextStartedActivity
            assertEquals(SourceSearchActivity::class.java.name, started.component?.className)

            val page = Robolectric.buildActivity(SourceSearchActivity::class.java, started).setup().get()
            assertEquals("q1", page.questionId)
            assertEquals(
                app.getString(R.string.add_source_search_empty_title),
                page.findViewById<View>(R.id.includeEmpty).findViewById<TextView>(R.id.title).text.toString()
            )
            page.findViewById<TextView>(R.id.etSearchSourcesText).text = "a"
            page.findViewById<TextView>(R.id.etSearchSourcesText).text = ""
            assertEquals(View.VISIBLE, page.findViewById<View>(R.id.refresher).visibility)
            assertEquals(View.GONE, page.findViewById<View>(R.id.viewClearText).visibility)
        } finally {
            app.unregisterActivityLifecycleCallbacks(callbacks)
            ActivityStackManager.activityStack.clear()
        }
    }

    /** A search matching a library reading lists its title and row; adding it ends the page with it. */
    @Test
    fun addingASearchResultReturnsItToTheCaller() {
        val backend = BackendServer.start(0)
        backend.addCorpus(MODEL_QUESTION.QueryCorpus().apply {
            queryCorpusType = 2; corpusID = "c1"; corpusTitle = "Newton"
            reading = MODEL_QUESTION.CorpusReading().apply { bookId = "b1" }
        })
        System.setProperty(RpcClient.BASE_URL_PROPERTY, backend.url())
        initJvmFresco(app)
        try {
            val controller = Robolectric.buildActivity(SourceSearchActivity::class.java).setup()
            val page = controller.get()
            page.findViewById<TextView>(R.id.etSearchSourcesText).text = "New"
            shadowOf(Looper.getMainLooper()).idle()
            // The search posts its result back to the main thread, so the looper runs while it waits.
            val end = System.currentTimeMillis() + 10_000
            while (page.searchJob?.isCompleted != true && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(10)
            }
            val list = page.findViewById<RecyclerView>(R.id.rcvContent)
            assertEquals(2, list.adapter?.itemCount)
            list.measure(0, 0); list.layout(0, 0, 1000, 2000)
            list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.ivAddSource).performClick()
            assertTrue(page.isFinishing)
            assertEquals(RESULT_OK, shadowOf(page).resultCode)
            assertTrue(shadowOf(page).resultIntent.getStringExtra("search_add_source")!!.contains("c1"))
        } finally {
            backend.stop()
            System.clearProperty(RpcClient.BASE_URL_PROPERTY)
            resetFresco()
            letTheStartsCallsEnd()
        }
    }

    private fun corpus(id: String) = MODEL_QUESTION.QueryCorpus().apply {
        queryCorpusType = 2; corpusID = id; corpusTitle = id
        userResource = Model_Resource.UserResource().apply { fileType = 2 }
    }

    /** A library row reused for a source already added takes no tap for the source it showed before. */
    @Test
    fun aReusedLibraryRowOfAnAddedSourceAddsNothing() {
        initJvmFresco(app)
        try {
            val added = mutableListOf<String>()
            val holder = AddSourcesSearchContentViewHolder(
                LayoutInflater.from(app).inflate(R.layout.fullpage_item_view_add_sources_search_content, null)
            )
            holder.bindWithPayloads(AddSourcesSearchContentItem(corpus("c1"), "c", null, {}, { added += it.corpusID }), emptyList())
            val c2 = corpus("c2")
            holder.bindWithPayloads(AddSourcesSearchContentItem(c2, "c", listOf(c2), {}, { added += it.corpusID }), emptyList())
            holder.itemView.findViewById<View>(R.id.ivAddSource).performClick()
            assertEquals(emptyList<String>(), added)
        } finally {
            resetFresco()
        }
    }

    /** An uploaded-file row reused for a source already added takes no tap for the one it showed before. */
    @Test
    fun aReusedUploadedRowOfAnAddedSourceAddsNothing() {
        initJvmFresco(app)
        try {
            val added = mutableListOf<String>()
            val holder = AddSourcesSearchRecentImportContentViewHolder(
                LayoutInflater.from(app).inflate(R.layout.fullpage_item_view_add_sources_search_recent_import_content, null)
            )
            holder.bindWithPayloads(AddSourcesSearchRecentImportContentItem(corpus("c1"), "c", null, {}, { added += it.corpusID }), emptyList())
            val c2 = corpus("c2")
            holder.bindWithPayloads(AddSourcesSearchRecentImportContentItem(c2, "c", listOf(c2), {}, { added += it.corpusID }), emptyList())
            holder.itemView.findViewById<View>(R.id.ivAddSource).performClick()
            assertEquals(emptyList<String>(), added)
        } finally {
            resetFresco()
        }
    }

    /** An uploaded-file row hidden for a source without its file shows again when reused for one with it. */
    @Test
    fun aReusedHiddenUploadedRowShowsTheNextSource() {
        initJvmFresco(app)
        try {
            val holder = AddSourcesSearchRecentImportContentViewHolder(
                LayoutInflater.from(app).inflate(R.layout.fullpage_item_view_add_sources_search_recent_import_content, null)
            )
            val noFile = corpus("c1").apply { userResource = null }
            holder.bindWithPayloads(AddSourcesSearchRecentImportContentItem(noFile, "c", null, {}, {}), emptyList())
            holder.bindWithPayloads(AddSourcesSearchRecentImportContentItem(corpus("c2"), "c", null, {}, {}), emptyList())
            assertEquals(View.VISIBLE, holder.itemView.visibility)
        } finally {
            resetFresco()
        }
    }
}
