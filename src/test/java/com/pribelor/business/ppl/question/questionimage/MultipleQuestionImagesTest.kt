package com.pribelor.business.ppl.question.questionimage

import android.graphics.Bitmap
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import backend.BackendServer
import com.bytedance.rpc.RpcClient
import com.facebook.drawee.view.SimpleDraweeView
import com.google.gson.Gson
import com.pribelor.business.ppl.oblelia.ObleLiaWebviewPreLoader
import com.pribelor.business.ppl.query.QueryResultActivity
import com.pribelor.business.ppl.query.QueryResultFragment
import com.renvenia.android.h.intelligence.R
import com.ss.android.business.aboutus.AboutUsActivity
import com.ss.android.business.init.InitSmartRouterTask
import com.ss.android.business.init.withoutTheAccessCheck
import com.ss.android.business.web.bridge.CommonJsbEvent
import com.ss.android.business.web.wrapper.WebviewWrapper
import com.ss.android.common.applog.TeaThread
import com.ss.android.common.imageloader.image.initJvmFresco
import com.ss.android.common.imageloader.image.resetFresco
import com.ss.android.ui_standard.preview.CustomImagePreView
import com.welsato.h.question.proto.PB_QUESTION
import java.io.ByteArrayOutputStream
import java.net.HttpURLConnection
import java.net.URL
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLog
import router.SchemeRouter

/** The question's images on the question page: one page an image, with tabs and the asker's text. */
@RunWith(RobolectricTestRunner::class)
class MultipleQuestionImagesTest {
    private val backend = BackendServer.start(0)
    /** Where the question's images are: the stand-in's upload domain serves the files put there. */
    private val base = backend.url() + "/uploads"
    private val controllers = mutableListOf<ActivityController<*>>()
    private val handlersBefore = CommonJsbEvent.businessHandlers.mapValues { it.value.toList() }

    init {
        System.setProperty(RpcClient.BASE_URL_PROPERTY, backend.url())
        val png = ByteArrayOutputStream().also { Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()
        for (name in listOf("a", "b", "cover", "marked")) {
            (URL("$base/img/$name.png").openConnection() as HttpURLConnection).apply { requestMethod = "PUT"; doOutput = true }
                .run { outputStream.use { it.write(png) }; responseCode }
        }
    }

    @Before
    fun setUp() = withoutTheAccessCheck { InitSmartRouterTask().run() }

    @After
    fun tearDown() {
        controllers.reversed().forEach { it.pause().stop().destroy() }
        shadowOf(Looper.getMainLooper()).idle()
        shadowOf(TeaThread.getInst().looper).idle()
        val cached = com.ss.android.business.web.preloader.AbstractWebviewPreLoader::class.java
            .getDeclaredField("cachedWebView").apply { isAccessible = true }
        WebviewWrapper.recycle(cached.get(ObleLiaWebviewPreLoader.INSTANCE) as WebView?)
        cached.set(ObleLiaWebviewPreLoader.INSTANCE, null)
        CommonJsbEvent.businessHandlers.clear()
        handlersBefore.forEach { (business, handlers) -> CommonJsbEvent.businessHandlers[business] = handlers.toMutableList() }
        resetFresco()
        backend.stop()
        System.clearProperty(RpcClient.BASE_URL_PROPERTY)
        com.ss.android.business.init.forgetTheUploadTokens()
    }

    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    /** The question page on a question asked before with [question]'s fields, and the images fragment in it. */
    private fun openImages(question: String): MultipleQuestionImageFragment {
        backend.addQuestion(Gson().fromJson("{\"questionId\":5,$question}", PB_QUESTION.Question::class.java))
        val host = Robolectric.buildActivity(AboutUsActivity::class.java).setup().also { controllers += it }.get()
        initJvmFresco(host)
        SchemeRouter.buildRoute(host, "pribelor://thread_solving_page?question_id=5").open()
        val page = Robolectric.buildActivity(QueryResultActivity::class.java, shadowOf(host).nextStartedActivity)
            .setup().also { controllers += it }.get()
        val queryResult = page.supportFragmentManager.findFragmentByTag("queryResultContainer") as QueryResultFragment
        idleUntil { queryResult.viewModel.liveState.value != null }
        return MultipleQuestionImageFragment().also {
            queryResult.childFragmentManager.beginTransaction().add(R.id.layoutBinding, it).commitNow()
        }
    }

    private fun MultipleQuestionImageFragment.page(index: Int) = adapter!!.p_3.e(index) as QuestionImageFragment?

    private fun tabs(images: MultipleQuestionImageFragment) = images.requireView().findViewById<RecyclerView>(R.id.tabGroup)

    @Test
    fun eachImageGetsAPageAndATabTheShownOnesTabIsMarkedAndATapPreviewsThem() {
        val images = openImages(
            "\"extraUserInput\":\"Solve both parts\",\"multiImageInfos\":[{\"image\":{\"uri\":\"$base/img/a.png\"}},{\"image\":{\"uri\":\"$base/img/b.png\"}}]"
        )
        val pager = images.requireView().findViewById<ViewPager2>(R.id.imageViewPager)
        idleUntil { images.adapter!!.itemCount == 2 }
        assertEquals(2, pager.adapter!!.itemCount)
        val text = images.requireView().findViewById<TextView>(R.id.questionText)
        idleUntil { text.text.isNotEmpty() }
        assertEquals("Solve both parts", text.text.toString())
        idleUntil { tabs(images).childCount == 2 }
        assertEquals(listOf(true, false), (0..1).map { tabs(images).getChildAt(it).isSelected })

        pager.currentItem = 1
        idleUntil { tabs(images).getChildAt(1)?.isSelected == true }
        assertEquals(listOf(false, true), (0..1).map { tabs(images).getChildAt(it).isSelected })

        // Each page was handed its image to load.
        assertEquals(listOf("$base/img/a.png", "$base/img/b.png"), images.adapter!!.y.map { it.serverCoverImage?.tosKey })

        // A tap on the shown image opens the preview of both, at that image, and is reported.
        // Robolectric never tells the attached views that the window is shown, which is when Fresco starts a drawee's load.
        (0..1).forEach { images.page(it)!!.requireView().findViewById<SimpleDraweeView>(R.id.ocr_image).onVisibilityAggregated(true) }
        idleUntil { (0..1).all { images.page(it)?.getPreviewImage() != null } }
        images.page(1)!!.requireView().findViewById<View>(R.id.ocr_container).performClick()
        idleUntil { preview(images) != null }
        val shown = preview(images)!!
        assertEquals(1, shown.position)
        shown.dismiss()
        shadowOf(TeaThread.getInst().looper).idle()
        val clicks = ShadowLog.getLogsForTag("AppLog").map { it.msg }.filter { it.startsWith("onEventV3 click_button {") }
            .map { JSONObject(it.substringAfter("onEventV3 click_button ")) }.filter { it.optString("button_type") == "view_image" }
        assertEquals(listOf("question_information"), clicks.map { it.getString("page") })
    }

    private fun preview(images: MultipleQuestionImageFragment) = images.requireActivity().findViewById<ViewGroup>(android.R.id.content)
        .let { content -> (0 until content.childCount).map { content.getChildAt(it) }.filterIsInstance<CustomImagePreView>().singleOrNull() }

    @Test
    fun aPhotoQuestionShowsOnePageWithTheAnswersMarkedImageAndNoTabs() {
        val images = openImages(
            "\"coverImage\":{\"uri\":\"$base/img/cover.png\"},\"solutions\":[{\"solutionID\":9,\"markedImg\":\"$base/img/marked.png\"}]"
        )
        idleUntil { images.adapter!!.y.isNotEmpty() && images.page(0) != null }
        assertEquals(1, images.adapter!!.itemCount)
        assertEquals("$base/img/marked.png", images.adapter!!.y[0].serverMarkedImage!!.tosKey)
        assertEquals("$base/img/cover.png", images.adapter!!.y[0].serverCoverImage!!.tosKey)
        assertTrue(tabs(images).visibility != View.VISIBLE)
    }
}
