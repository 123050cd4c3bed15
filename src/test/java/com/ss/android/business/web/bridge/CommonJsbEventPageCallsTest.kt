package com.ss.android.business.web.bridge

import android.app.Activity
import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.media.AudioManager
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import androidx.test.core.app.ApplicationProvider
import com.renvenia.android.h.intelligence.R
import com.ss.android.business.web.view.TakePhotoMenuDialog
import com.ss.android.common.imageloader.image.initJvmFresco
import com.ss.android.common.imageloader.image.resetFresco
import app.lifecycle3.ActivityStackManager
import backend.BackendServer
import com.ss.android.business.init.InitLifecycleCallbackTask
import com.ss.android.business.init.InitSmartRouterTask
import com.ss.android.business.init.withoutTheAccessCheck
import com.ss.android.business.web.page.PopScreenWebActivity
import com.ss.android.business.upgrade.NoPermissionActivity
import com.ss.android.business.web.wrapper.WebConfig
import com.ss.android.business.web.wrapper.WebWrapperPrefs
import com.ss.android.business.web.wrapper.WebviewWrapper
import com.ss.android.share.base.impl.manager.ShareSdkManager
import com.ss.android.ui_standard.loading.GlobalLoadingHelper
import com.ss.android.ui_standard.preview.CustomImagePreView
import preimage.PreImage
import com.ss.android.business.web.bridge.model.ImagePreviewExtraMapKey
import com.bytedance.rpc.RpcClient
import com.welsato.common.track.PageInfo
import com.welsato.common.track.TrackContext
import com.welsato.common.track.TrackContextStack
import com.welsato.h.ehi_common.proto.PB_EHI_COMMON
import com.welsato.h.ei_resource.proto.PB_EI_RESOURCE
import java.lang.reflect.Proxy
import com.lxj.xpopup.photoview.PhotoView
import com.pribelor.common.business.utility.imagepreview.XPopImageLoaderImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import java.io.File
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** The common bridge's clipboard, storage, upload, user, event, notification, subscription, image preview and file share jobs, as a page's JS call reaches them. */
@RunWith(RobolectricTestRunner::class)
class CommonJsbEventPageCallsTest {
    @After
    fun forgetTheStackedPages() = com.ss.android.business.init.forgetTheStartsPages()

    private val keys = listOf("draft_$this", "step_$this")

    private val pages = mutableListOf<WebView>()

    @After
    fun forgetWhatThePagesStored() {
        WebConfig.memoryItems.remove(keys[1])
        WebWrapperPrefs.saveStorageItem("", keys[0])
        pages.map { it.hashCode().toString() }.forEach {
            WebConfig.registeredWebviewKeys.remove(it)
            WebConfig.webviewRefs.remove(it)
        }
    }

    private fun page(url: String = "https://localhost/notes"): WebView {
        InitLifecycleCallbackTask.registerLifecycleCallbacks()
        Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        return WebviewWrapper.createWebView(null, url)!!.apply { loadUrl(url) }.also { pages += it }
    }

    /** Calls [func] as the page's JS does, without waiting for an answer. */
    private fun send(webView: WebView, func: String, params: JSONObject) {
        val bridge = shadowOf(webView).getJavascriptInterface("JS2NativeBridge")
        bridge.javaClass.getMethod("_invokeMethod", String::class.java).apply { isAccessible = true }
            .invoke(bridge, JSONObject().put("func", func).put("params", params).put("__callback_id", "5").toString())
        ShadowLooper.idleMainLooper()
    }

    /** Calls [func] as the page's JS does and waits for the answer: its code, its message and its data. */
    private fun call(webView: WebView, func: String, params: JSONObject): JSONObject {
        val before = shadowOf(webView).lastEvaluatedJavascript
        send(webView, func, params)
        return answerAfter(webView, before)
    }

    /** Waits for the page's next answer after [before]: its code, its message and its data. */
    private fun answerAfter(webView: WebView, before: String?): JSONObject {
        val deadline = System.currentTimeMillis() + 30_000
        while (shadowOf(webView).lastEvaluatedJavascript === before && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(10)
        }
        return JSONObject(shadowOf(webView).lastEvaluatedJavascript.substringAfter("\"5\", ").substringBeforeLast(")"))
    }

    /**
     * Runs [job] with the backend stand-in as the server, which hands out the upload tokens and keeps each
     * file put, by path, and a small JPEG to send.
     */
    private fun withBackend(job: (backend: BackendServer, file: File) -> Unit) {
        val backend = BackendServer.start(0)
        System.setProperty(RpcClient.BASE_URL_PROPERTY, backend.url())
        val file = File.createTempFile("board", ".jpg")
        file.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        try {
            job(backend, file)
        } finally {
            System.clearProperty(RpcClient.BASE_URL_PROPERTY)
            backend.stop()
            file.delete()
            com.ss.android.business.init.forgetTheUploadTokens()
        }
    }

    /** The upload kinds the app asked tokens for, in order. */
    private fun tokenKinds(backend: BackendServer) =
        backend.stored("/ehi/auth/upload_v3").map { (it as PB_EHI_COMMON.ImageUploadAuthReq).authType }

    @Test
    fun aPageCopiesTextAndReadsTheClipboardBack() {
        val webView = page()
        assertEquals(0, call(webView, "app.copy", JSONObject().put("content", "x = 2")).getJSONObject("data").getInt("status"))
        assertEquals("x = 2", call(webView, "core.getClipboardData", JSONObject()).getJSONObject("data").getString("value"))
        // Nothing to copy: the clipboard keeps its text and the page hears status 1.
        assertEquals(1, call(webView, "app.copy", JSONObject().put("content", "")).getJSONObject("data").getInt("status"))
        assertEquals("x = 2", call(webView, "core.getClipboardData", JSONObject()).getJSONObject("data").getString("value"))
    }

    @Test
    fun aPageKeepsItemsInStorageAndInMemory() {
        val webView = page()
        call(webView, "app.setStorageItem", JSONObject().put("key", keys[0]).put("value", "half written"))
        assertEquals("half written", WebWrapperPrefs.getString("", keys[0]))
        assertEquals("half written", call(webView, "app.getStorageItem", JSONObject().put("key", keys[0])).getJSONObject("data").getString("value"))

        call(webView, "app.setMemoryItem", JSONObject().put("key", keys[1]).put("value", "3"))
        assertEquals("3", call(webView, "app.getMemoryItem", JSONObject().put("key", keys[1])).getJSONObject("data").getString("value"))
        // An item never set answers with no value.
        assertFalse(call(webView, "app.getMemoryItem", JSONObject().put("key", "never_$this")).getJSONObject("data").has("value"))
    }

    @Test
    fun aPageUploadsAFileAndHearsItsKey() = withBackend { backend, file ->
        val webView = page()
        val answer = call(webView, "app.fileUpload", JSONObject().put("path", file.path).put("type", 0).put("uploadScene", "normal_upload_image"))
        val key = answer.getJSONObject("data").getString("url")
        assertTrue((backend.stored("/$key").single() as ByteArray).isNotEmpty())
        // The token is the one of the scene the page names, an image upload (2).
        assertEquals(listOf(2), tokenKinds(backend))

        // A file that is gone, and a type the bridge does not upload, are refused.
        val missing = call(webView, "app.fileUpload", JSONObject().put("path", file.path + ".gone").put("type", 0))
        assertEquals("err no file", missing.getString("msg"))
        val otherType = call(webView, "app.fileUpload", JSONObject().put("path", file.path).put("type", 1))
        assertEquals("range error", otherType.getString("msg"))
    }

    /** core.takePhoto offers the photo menu: a gallery pick goes up and the page hears its key; closing the menu is a cancel. */
    @Test
    fun aPageTakesAPhotoFromTheMenuAndHearsItsKey() = withBackend { backend, file ->
        val webView = page()
        // A page of the app's own: picked images come back through its results.
        val activity = Robolectric.buildActivity(NoPermissionActivity::class.java).setup().get()
        send(webView, "core.takePhoto", JSONObject())
        val menu = activity.supportFragmentManager.fragments.filterIsInstance<TakePhotoMenuDialog>().single()
        val before = shadowOf(webView).lastEvaluatedJavascript
        menu.requireView().findViewById<View>(R.id.linear_select_photo).performClick()
        ShadowLooper.idleMainLooper()
        val request = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        val tos = answerAfter(webView, before).getJSONObject("data").getString("tos")
        assertTrue((backend.stored("/$tos").single() as ByteArray).isNotEmpty())
        // The token is the feedback scene's, an other upload (1).
        assertEquals(listOf(1), tokenKinds(backend))

        // Closing the menu without a choice tells the page the user cancelled.
        send(webView, "core.takePhoto", JSONObject())
        activity.supportFragmentManager.fragments.filterIsInstance<TakePhotoMenuDialog>().last().dismissSheet()
        ShadowLooper.idleMainLooper()
        assertTrue(shadowOf(webView).lastEvaluatedJavascript.contains("user cancel"))
    }

    /** view.openPage opens a web route as the half-screen page; type 4 drops its title bar. */
    @Test
    fun aPageOpensAnotherAsAHalfScreenPage() {
        withoutTheAccessCheck { InitSmartRouterTask().run() }
        val webView = page()
        val host = shadowOf(ActivityStackManager.getTopActivity())
        val url = "pribelor://webview?url=https%3A%2F%2Flocalhost%2Fhint"
        call(webView, "view.openPage", JSONObject().put("type", 1).put("url", url))
        val opened = host.nextStartedActivityForResult
        assertEquals(PopScreenWebActivity::class.java.name, opened.intent.component?.className)
        assertEquals(1004, opened.requestCode)
        assertTrue(opened.intent.getBooleanExtra("intent_key_show_toolbar", false))
        call(webView, "view.openPage", JSONObject().put("type", 4).put("url", url))
        assertFalse(host.nextStartedActivityForResult.intent.getBooleanExtra("intent_key_show_toolbar", true))
    }

    @Test
    fun onlyTheAppsOwnPagesMayAskForTheUser() {
        // A page on another site is refused; the app's own page hears that nobody is signed in.
        assertEquals(-1, call(page(), "app.getUserInfo", JSONObject()).getInt("code"))
        val own = call(page("https://h5.oak.example/profile"), "app.getUserInfo", JSONObject())
        assertEquals("userInfo is empty", own.getString("msg"))
    }

    @Test
    fun anEventOnePageDispatchesReachesThePagesThatRegisteredIt() {
        val listening = page()
        val sending = page("https://localhost/cart")
        call(listening, "app.registerEvent", JSONObject().put("key", "cart_changed"))
        send(sending, "app.dispatchEvent", JSONObject().put("key", "cart_changed").put("value", "3"))
        val heard = shadowOf(listening).lastEvaluatedJavascript
        assertTrue(heard, "onNativeEvent(\"app.notifyPageRefresh\", {\"cart_changed\":\"3\"})" in heard)

        // Once it unregisters, the page hears no more of it.
        call(listening, "app.unregisterEvent", JSONObject().put("key", "cart_changed"))
        val last = shadowOf(listening).lastEvaluatedJavascript
        send(sending, "app.dispatchEvent", JSONObject().put("key", "cart_changed").put("value", "4"))
        assertEquals(last, shadowOf(listening).lastEvaluatedJavascript)
    }

    @Test
    fun aPageReadsTheVolumeAndTheSafeArea() {
        val webView = page()
        val audio = ApplicationProvider.getApplicationContext<Context>().getSystemService(AudioManager::class.java)
        audio.setStreamVolume(AudioManager.STREAM_SYSTEM, 3, 0)
        assertEquals(3, call(webView, "getSystemVolume", JSONObject()).getJSONObject("data").getInt("volume"))
        // The top margin is the status bar's height in dp; the title bar sits 8 below it.
        val area = call(webView, "getSafetyArea", JSONObject()).getJSONObject("data")
        assertEquals(24, area.getInt("marginTop"))
        assertEquals(8, area.getInt("extraTitleBarMarginTop"))
    }

    /** core.setStatusBarColor: dark icons on the status bar by default, light ones for colorType 1. */
    @Test
    fun aPageSetsTheStatusBarsIcons() {
        val webView = page()
        val decor = ActivityStackManager.getTopActivity()!!.window.decorView
        call(webView, "core.setStatusBarColor", JSONObject().put("colorType", 0))
        assertTrue(decor.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR != 0)
        call(webView, "core.setStatusBarColor", JSONObject().put("colorType", 1))
        assertEquals(0, decor.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
    }

    @Test
    fun aPageThatAsksForNoProductOrAnUnknownSignInIsRefused() {
        val webView = page()
        // Only empty ids: nothing is asked of the store and the page hears a params error.
        assertEquals(-3, call(webView, "app.getSubscribeInfo", JSONObject().put("productIds", JSONArray().put(""))).getInt("code"))
        assertEquals("no this platform", call(webView, "app.thirdPartyAuth", JSONObject().put("platform", "myspace")).getString("msg"))
    }

    @Test
    fun aPageAsksWhetherItMayNotify() {
        val webView = page()
        assertEquals(1, call(webView, "core.getPushPermission", JSONObject()).getJSONObject("data").getInt("permission"))
        val notifications = ApplicationProvider.getApplicationContext<Context>().getSystemService(NotificationManager::class.java)
        shadowOf(notifications).setNotificationsEnabled(false)
        assertEquals(0, call(webView, "core.getPushPermission", JSONObject()).getJSONObject("data").getInt("permission"))
    }

    /** app.openPushPermission opens the system's notification settings for this app. */
    @Test
    fun aPageOpensTheNotificationSettings() {
        val webView = page()
        assertEquals(1, call(webView, "app.openPushPermission", JSONObject()).getJSONObject("data").getInt("success_code"))
        val settings = shadowOf(ActivityStackManager.getTopActivity()).nextStartedActivity
        assertEquals("android.settings.APP_NOTIFICATION_SETTINGS", settings.action)
        assertEquals(webView.context.packageName, settings.getStringExtra("android.provider.extra.APP_PACKAGE"))
    }

    /** view.openSubscribeManagePage opens the store's page of the user's subscriptions. */
    @Test
    fun aPageOpensTheSubscriptionsPage() {
        val webView = page()
        assertEquals(0, call(webView, "view.openSubscribeManagePage", JSONObject()).getJSONObject("data").getInt("status"))
        val store = shadowOf(ApplicationProvider.getApplicationContext<Application>()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("/store/account/subscriptions", store.data!!.path)
    }

    /** The preview's loader fetches the images on its own threads: waits until they are all in. */
    private fun waitForTheLoads(preview: CustomImagePreView) {
        val loads = (XPopImageLoaderImpl::class.java.getDeclaredField("mainScope\$delegate").apply { isAccessible = true }
            .get(preview.imageLoader) as Lazy<*>).value as CoroutineScope
        val deadline = System.currentTimeMillis() + 20_000
        while (loads.coroutineContext[Job]!!.children.any() && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(10)
        }
    }

    /** view.fullscreenPreviewImg lays the page's images over it, at the one the page names; no images is a params error. */
    @Test
    fun aPageShowsItsImagesFullScreen() {
        initJvmFresco(ApplicationProvider.getApplicationContext())
        try {
            val webView = page()
            // Images on this machine load at once, with no loading left behind on another thread.
            val (a, b) = listOf("a", "b").map { name ->
                File(webView.context.cacheDir, "$name.png").apply {
                    outputStream().use { Bitmap.createBitmap(3, 2, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
                }.path
            }
            val images = JSONArray().put(a).put(b)
            // The page gives the second image's size: its preview keeps that image's aspect ratio.
            val sizes = JSONObject().put(b, JSONArray().put(300).put(200)).toString()
            val extra = JSONObject().put(ImagePreviewExtraMapKey.IMAGE_SIZE_MAP.value, sizes)
            assertEquals(1, call(webView, "view.fullscreenPreviewImg", JSONObject().put("imgUrl", images).put("imgIdx", 1).put("extraMap", extra).put("longPressMenu", "[]")).getInt("code"))
            val content = ActivityStackManager.getTopActivity()!!.findViewById<ViewGroup>(android.R.id.content)
            val preview = (0 until content.childCount).map { content.getChildAt(it) }.filterIsInstance<CustomImagePreView>().single()
            assertEquals(listOf(PreImage(a), PreImage(b, aspectRatio = 1.5f)), preview.urls)
            assertEquals(1, preview.position)
            waitForTheLoads(preview)
            assertTrue(preview.pager.findViewWithTag<PhotoView>(1).drawable is BitmapDrawable)
            assertEquals(-3, call(webView, "view.fullscreenPreviewImg", JSONObject().put("imgUrl", JSONArray()).put("longPressMenu", "[]")).getInt("code"))
        } finally {
            resetFresco()
        }
    }

    /** On a tutor page, a legacy image address is shown at the address the server resolves its storage key to. */
    @Test
    fun aTutorPageShowsItsLegacyImagesResolved() {
        initJvmFresco(ApplicationProvider.getApplicationContext())
        val webView = page()
        val resolved = File(webView.context.cacheDir, "resolved.png").apply {
            outputStream().use { Bitmap.createBitmap(3, 2, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }.path
        val backend = BackendServer.start(0)
        backend.addResource(PB_EI_RESOURCE.ToolsResource().apply { resourceUri = "tos-pages/board"; resourceUrl = resolved })
        System.setProperty(RpcClient.BASE_URL_PROPERTY, backend.url())
        val tutorPage = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(TrackContext::class.java)) { _, method, _ ->
            if (method.name == "getCurrentPageInfo") PageInfo.create("ai_tutor_main_page") else null
        } as TrackContext
        TrackContextStack.push(tutorPage)
        try {
            val legacy = JSONArray().put("https://cdn-legacy-img.example/tos-pages/board~tplv-small.png")
            assertEquals(1, call(webView, "view.fullscreenPreviewImg", JSONObject().put("imgUrl", legacy).put("longPressMenu", "[]")).getInt("code"))
            val content = ActivityStackManager.getTopActivity()!!.findViewById<ViewGroup>(android.R.id.content)
            val preview = (0 until content.childCount).map { content.getChildAt(it) }.filterIsInstance<CustomImagePreView>().single()
            assertEquals(listOf(PreImage(resolved)), preview.urls)
            waitForTheLoads(preview)
        } finally {
            resetFresco()
            TrackContextStack.remove(tutorPage)
            System.clearProperty(RpcClient.BASE_URL_PROPERTY)
            backend.stop()
        }
    }

    /** A base64 image of the page (type base64, found by its data key) is saved to a file and laid over the page; a key the page lacks is an error. */
    @Test
    fun aPageShowsItsBase64ImageFullScreen() {
        initJvmFresco(ApplicationProvider.getApplicationContext())
        try {
            val webView = page()
            val png = java.io.ByteArrayOutputStream().also { Bitmap.createBitmap(3, 2, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
            val src = "data:image/png;base64," + android.util.Base64.encodeToString(png.toByteArray(), android.util.Base64.NO_WRAP)
            // The page answers the DOM read with [items], the images it holds under the asked key.
            fun preview(id: String, items: JSONArray): JSONObject {
                send(webView, "view.fullscreenPreviewImg", JSONObject().put("type", "base64").put("id", id).put("longPressMenu", "[]"))
                val read = shadowOf(webView).lastEvaluatedJavascript
                assertTrue(read.contains("svg-generation"))
                shadowOf(webView).lastEvaluatedJavascriptCallback.onReceiveValue(JSONObject().put("items", items).toString())
                return answerAfter(webView, read)
            }
            val image = JSONObject().put("exists", true).put("dataKey", "chart").put("tagName", "IMG").put("src", src).put("srcLength", src.length)
            assertEquals(1, preview("chart", JSONArray().put(image)).getInt("code"))
            val content = ActivityStackManager.getTopActivity()!!.findViewById<ViewGroup>(android.R.id.content)
            val preview = (0 until content.childCount).map { content.getChildAt(it) }.filterIsInstance<CustomImagePreView>().single()
            assertTrue(File((preview.urls.single() as PreImage).highUri).readBytes().contentEquals(png.toByteArray()))
            waitForTheLoads(preview)
            assertEquals("base64 image not found", preview("missing", JSONArray()).getString("msg"))
        } finally {
            resetFresco()
        }
    }

    /** view.openShareFile writes the page's text to a .txt file and offers that file to other apps. */
    @Test
    fun aPageSharesItsTextAsAFile() {
        val sdk = ShareSdkManager.InstanceHolder.INSTANCE
        val context = sdk.context
        sdk.context = ApplicationProvider.getApplicationContext()
        try {
            val webView = page()
            assertEquals(1, call(webView, "view.openShareFile", JSONObject().put("content", "x = 4").put("fileName", "notes")).getInt("code"))
            val chooser = shadowOf(ApplicationProvider.getApplicationContext<Application>()).nextStartedActivity
            assertEquals(Intent.ACTION_CHOOSER, chooser.action)
            @Suppress("DEPRECATION") val shared = (chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!).getParcelableExtra<Uri>(Intent.EXTRA_STREAM)
            val file = File(webView.context.cacheDir, "share/notes.txt")
            assertEquals("x = 4", file.readText())
            assertEquals(FileProvider.getUriForFile(webView.context, webView.context.packageName + ".fileprovider", file), shared)
        } finally {
            sdk.context = context
            // The share shows the app's loading popup, whose dismiss the task posts after the page's answer.
            val deadline = System.currentTimeMillis() + 10_000
            do {
                ShadowLooper.idleMainLooper()
                Thread.sleep(10)
            } while (GlobalLoadingHelper.isLoadingShowing() && System.currentTimeMillis() < deadline)
        }
    }
}
