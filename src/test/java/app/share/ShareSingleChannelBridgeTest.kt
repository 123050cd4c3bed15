package app.share

import android.content.ClipboardManager
import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.ss.android.business.init.InitLifecycleCallbackTask
import com.ss.android.business.web.wrapper.WebviewWrapper
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.share.ShareManger
import com.ss.android.share.ShareServiceImpl
import app.toast.ToastManager
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.lang.ref.WeakReference

/**
 * A page's view.shareSingleChannel as the app runs it: the share SDK's single-channel panel hands
 * the content to the channel switch, which picks the channel for the page's channel name.
 */
@RunWith(RobolectricTestRunner::class)
class ShareSingleChannelBridgeTest {
    @After
    fun forgetTheStackedPages() = com.ss.android.business.init.forgetTheStartsPages()

    private fun share(channel: String): FragmentActivity {
        // The rate-share group is read once per process: the panels of group v1, as ShareServiceImplTest saves.
        ShareServiceImpl().saveABConfig(mapOf("rate_share_new_ui" to """{"rate_share_new_ui":{"group_name":"v1"}}"""))
        ShareManger.initShareSdk(BaseApplication.instance)
        InitLifecycleCallbackTask.registerLifecycleCallbacks()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val webView = WebviewWrapper.createWebView(null, "https://h5.oak.example/invite")!!
        val bridge = shadowOf(webView).getJavascriptInterface("JS2NativeBridge")
        val params = JSONObject().put("channel", channel).put("modalTitle", "Join").put("linkUrl", "https://h5.oak.example/i/7")
        bridge.javaClass.getMethod("_invokeMethod", String::class.java).apply { isAccessible = true }
            .invoke(bridge, JSONObject().put("func", "view.shareSingleChannel").put("params", params).put("__callback_id", "3").toString())
        ShadowLooper.idleMainLooper()
        return activity
    }

    @Test
    fun copyLinkPutsTheLinkOnTheClipboard() {
        val activity = share("copy_link")
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("https://h5.oak.example/i/7", clipboard.primaryClip!!.getItemAt(0).text)
    }

    /** Telegram comes through the registry's channel factory, which refuses while the app is missing. */
    @Test
    fun telegramAsksForTheMissingApp() {
        ToastManager.currentToastRef = WeakReference(null)
        share("telegram")
        assertEquals("Telegram is not installed", ToastManager.currentToastRef.get()?.message)
    }
}
