package com.ss.android.business.translate

import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import backend.BackendServer
import backend.endTheStartAnsweredByTheBackend
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.rpc.RpcClient
import com.renvenia.android.h.intelligence.R
import com.ss.android.business.flutter.splash.SplashActivity
import com.ss.android.business.init.InitSmartRouterTask
import com.ss.android.business.init.withoutTheAccessCheck
import com.ss.android.business.translate.languagelist.TargetLanguageFragment
import com.ss.android.common.utility.GsonUtils
import com.ss.commonbusiness.context.load.CommonLoadState
import java.awt.image.BufferedImage
import java.io.File
import java.net.ServerSocket
import java.time.Duration
import java.util.concurrent.TimeUnit
import javax.imageio.ImageIO
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import router.SchemeRouter

/**
 * The translate page, opened by the take-photo page's translate route with the photo's bundle.
 * Robolectric's default graphics cannot decode a file Uri in ImageView.setImageURI, so the photo is
 * written only after the page is built.
 */
@RunWith(RobolectricTestRunner::class)
class TranslateActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    private val photo = File(app.cacheDir, "translate_photo.png").apply { delete() }

    private fun openAsTheTakePhotoPageDoes(): Intent {
        withoutTheAccessCheck { InitSmartRouterTask().run() }
        val bundle = Bundle().apply {
            putString("image_url", photo.path)
            putString("photo_source", "take_photo")
        }
        val route = SchemeRouter.buildRoute(app, "pribelor://translate_page")
        route.intent.putExtras(bundle)
        route.intent.putExtra("delay_override_activity_trans", true)
        route.open()
        return shadowOf(app).nextStartedActivity
    }

    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun routeOpensThePageInTheTargetLanguage() {
        val started = openAsTheTakePhotoPageDoes()
        assertEquals(TranslateActivity::class.java.name, started.component?.className)
        val controller = Robolectric.buildActivity(TranslateActivity::class.java, started).setup()
        val page = controller.get()
        assertEquals(RequestTrigger.TAKE_PHOTO, ViewModelProvider(page)[TranslateViewModel::class.java].requestTrigger)
        assertEquals("English", page.findViewById<TextView>(R.id.targetLanguage).text.toString())
        // The bottom bar slides in, then the mask under it goes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        assertEquals(View.GONE, page.findViewById<View>(R.id.bottomMask).visibility)
        controller.pause().stop().destroy()
    }

    /** With nothing answering, a retried request of the photo ends on the retry button again. */
    @Test
    fun failedRequestShowsRetry() {
        val closedPort = ServerSocket(0).use { it.localPort }
        System.setProperty(RpcClient.BASE_URL_PROPERTY, "http://127.0.0.1:$closedPort")
        try {
            val controller = Robolectric.buildActivity(TranslateActivity::class.java, openAsTheTakePhotoPageDoes()).setup()
            val page = controller.get()
            val viewModel = ViewModelProvider(page)[TranslateViewModel::class.java]
            idleUntil { viewModel.loadState.value == CommonLoadState.Error }
            ImageIO.write(BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", photo)
            page.findViewById<View>(R.id.centerBtn).performClick()
            assertEquals(RequestTrigger.RETRY, viewModel.requestTrigger)
            idleUntil { viewModel.loadState.value == CommonLoadState.Loading }
            idleUntil { viewModel.loadState.value == CommonLoadState.Error }
            assertTrue(viewModel.imageBase64.isNotEmpty())
            assertEquals(CommonLoadState.Error, viewModel.loadState.value)
            assertEquals(View.GONE, page.findViewById<View>(R.id.translateLoadingView).visibility)
            assertEquals(View.VISIBLE, page.findViewById<View>(R.id.ivRetry).visibility)
            assertEquals(View.GONE, page.findViewById<View>(R.id.tvRetake).visibility)
            controller.pause().stop().destroy()
        } finally {
            System.clearProperty(RpcClient.BASE_URL_PROPERTY)
            photo.delete()
        }
    }

    /** Picking a language in the sheet keeps it as the user's target language and shows it. */
    @Test
    fun pickedLanguageBecomesTheTarget() {
        val french = LanguageData("French", "Français", "fr", "F")
        TranslationPrefs.languageList = GsonUtils.toJson(listOf(LanguageData("English", "English", "en", "E"), french))
        try {
            val controller = Robolectric.buildActivity(TranslateActivity::class.java, openAsTheTakePhotoPageDoes()).setup()
            val page = controller.get()
            page.findViewById<View>(R.id.targetLanguageChangeView).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            val sheet = page.supportFragmentManager.findFragmentByTag("targetLanguage") as TargetLanguageFragment
            val list = generateSequence(listOf(sheet.requireView())) { views ->
                views.flatMap { v -> (v as? ViewGroup)?.let { g -> (0 until g.childCount).map(g::getChildAt) }.orEmpty() }
                    .ifEmpty { null }
            }.flatten().filterIsInstance<RecyclerView>().first()
            list.measure(0, 0); list.layout(0, 0, 1000, 1000)
            list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals("French", page.findViewById<TextView>(R.id.targetLanguage).text.toString())
            assertEquals(french, GsonUtils.fromJson(TranslationPrefs.userTargetLanguage, LanguageData::class.java))
            controller.pause().stop().destroy()
        } finally {
            TranslationPrefs.languageList = ""
            TranslationPrefs.userTargetLanguage = ""
        }
    }

    /**
     * In the started app (privacy agreed, the RPC interceptors added), the backend refuses the page's
     * request without a photo, and answers the retried one with the photo's blocks.
     */
    @Test
    fun answeredTranslationReachesThePage() {
        val backend = BackendServer.start(0)
        System.setProperty(RpcClient.BASE_URL_PROPERTY, backend.url())
        try {
            Robolectric.buildActivity(SplashActivity::class.java).setup()
            ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_privacy_policy_agree)!!.performClick()
            ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS)
            val page = Robolectric.buildActivity(TranslateActivity::class.java, openAsTheTakePhotoPageDoes()).setup().get()
            val viewModel = ViewModelProvider(page)[TranslateViewModel::class.java]
            idleUntil { backend.stored("/ehi/tools/translation/translate").isNotEmpty() && viewModel.loadState.value == CommonLoadState.Error }
            ImageIO.write(BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", photo)
            page.findViewById<View>(R.id.centerBtn).performClick()
            idleUntil { viewModel.loadState.value == CommonLoadState.Content }
            assertEquals(CommonLoadState.Content, viewModel.loadState.value)
            val block = viewModel.translateResp.value!!.textBlocks.single()
            assertEquals("An image of ${viewModel.imageBase64.length} base64 characters", block.text)
            assertEquals(4, block.textBlockPoints.size)
        } finally {
            endTheStartAnsweredByTheBackend()
            backend.stop()
            System.clearProperty(RpcClient.BASE_URL_PROPERTY)
            photo.delete()
        }
    }

    /**
     * The sheet's side bar lists the groups; touching one shows its letter and puts the group's first
     * language at the top of the list, and lifting the finger hides the letter again.
     */
    @Test
    fun sideBarLetterJumpsToItsGroup() {
        val languages = listOf(LanguageData("English", "English", "en", "#")) +
            ('A'..'L').flatMap { g -> (1..2).map { LanguageData("$g$it", "$g$it", "$g$it", "$g") } }
        TranslationPrefs.languageList = GsonUtils.toJson(languages)
        val controller = Robolectric.buildActivity(TranslateActivity::class.java, openAsTheTakePhotoPageDoes())
        try {
            val page = controller.setup().get()
            page.findViewById<View>(R.id.targetLanguageChangeView).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            val sheet = page.supportFragmentManager.findFragmentByTag("targetLanguage") as TargetLanguageFragment
            val list = sheet.requireView().findViewById<RecyclerView>(R.id.languageList)
            val sideBar = sheet.requireView().findViewById<View>(R.id.sideBar)
            list.measure(0, 0); list.layout(0, 0, 1000, 400)
            sideBar.measure(0, 0); sideBar.layout(0, 0, sideBar.layoutParams.width, sideBar.layoutParams.height)
            val slot = sideBar.height / 13f
            fun touch(action: Int, index: Int) =
                sideBar.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 1f, slot * index + slot / 2, 0))

            touch(MotionEvent.ACTION_DOWN, 7) // "G"
            list.measure(0, 0); list.layout(0, 0, 1000, 400)
            val first = (list.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
            assertEquals("G1", list.findViewHolderForAdapterPosition(first)!!.itemView.findViewById<TextView>(R.id.tvLanguage).text.toString())
            val letter = sheet.requireView().findViewById<TextView>(R.id.textView)
            assertEquals("G", letter.text.toString())
            assertEquals(View.VISIBLE, letter.visibility)

            touch(MotionEvent.ACTION_UP, 7)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
            assertEquals(View.GONE, letter.visibility)
        } finally {
            TranslationPrefs.languageList = ""
            controller.pause().stop().destroy()
        }
    }
}
