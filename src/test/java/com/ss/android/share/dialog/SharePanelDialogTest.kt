package com.ss.android.share.dialog

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.renvenia.android.h.intelligence.R
import com.ss.android.business.init.InitLifecycleCallbackTask
import com.ss.android.business.web.wrapper.WebviewWrapper
import com.ss.android.share.ShareManger
import com.ss.android.share.ShareServiceImpl
import org.json.JSONObject
import app.toast.ToastManager
import java.lang.ref.WeakReference
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import sharepanel.PanelItemAdapter

/** Panel shares as the app runs them: the share SDK asks the app's UI config for its panel, which opens the app's dialog. */
@RunWith(RobolectricTestRunner::class)
class SharePanelDialogTest {
    @After
    fun forgetTheStackedPages() = com.ss.android.business.init.forgetTheStartsPages()

    private fun start(): FragmentActivity {
        // The rate-share group is read once per process: the panels of group v1, as ShareSingleChannelBridgeTest saves.
        ShareServiceImpl().saveABConfig(mapOf("rate_share_new_ui" to """{"rate_share_new_ui":{"group_name":"v1"}}"""))
        InitLifecycleCallbackTask.registerLifecycleCallbacks()
        ToastManager.currentToastRef = WeakReference(null)
        return Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    }

    @Test
    fun pageSharePanelSharesThroughThePickedChannel() {
        val activity = start()
        val webView = WebviewWrapper.createWebView(null, "https://h5.oak.example/invite")!!
        val bridge = shadowOf(webView).getJavascriptInterface("JS2NativeBridge")
        val params = JSONObject().put("modalTitle", "Join").put("linkUrl", "https://h5.oak.example/i/7")
            .put("extraMap", JSONObject().put("isPlusShare", "false"))
        bridge.javaClass.getMethod("_invokeMethod", String::class.java).apply { isAccessible = true }
            .invoke(bridge, JSONObject().put("func", "view.openSharePanel").put("params", params).put("__callback_id", "4").toString())
        ShadowLooper.idleMainLooper()

        val dialog = ShadowDialog.getLatestDialog() as DefaultShareDialogV2
        val list = dialog.findViewById<RecyclerView>(R.id.recycler_view)!!
        val adapter = list.adapter as PanelItemAdapter
        val rows = (0 until adapter.itemCount).map { adapter.createViewHolder(list, 0).apply { adapter.bindViewHolder(this, it) } }
        // Panel 3901_homepage_7 less the apps not installed and the image save this share does not enable.
        assertEquals(listOf("sms", "copy_link", "system"), rows.map { it.title.text.toString() })

        rows[1].itemView.performClick()
        ShadowLooper.idleMainLooper()
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("https://h5.oak.example/i/7", clipboard.primaryClip!!.getItemAt(0).text)
        assertFalse(dialog.isShowing)
        assertTrue(shadowOf(webView).lastEvaluatedJavascript!!.contains("copylink"))
    }

    /** An invite-ticket panel titles the dialog with the caller's panel title and shows the invite-code header. */
    @Test
    fun inviteTicketPanelShowsTheCallersTitle() {
        start()
        ShareManger.createSharePanel(
            ShareManger.ShareTitleType.invite_ticket, "Join", "Code 12", null, "https://h5.oak.example/i/7",
            params = null, sharePanelTitle = "Earn points with friends", customPanelConfig = ShareManger.CustomPanelConfig(),
        )
        ShadowLooper.idleMainLooper()
        val dialog = ShadowDialog.getLatestDialog() as DefaultShareDialog
        assertEquals("Earn points with friends", dialog.findViewById<TextView>(R.id.tv_share_title)!!.text.toString())
        assertEquals("Your invite code", dialog.findViewById<TextView>(R.id.tv_invite_code_txt)!!.text.toString())
    }

    /** The profile-centre card's button shares through the panel's SMS channel. */
    @Test
    fun profileCardButtonSharesBySms() {
        val activity = start()
        ShareManger.createSharePanel(
            ShareManger.ShareTitleType.invite_ticket_new, "Join", "Code 12", null, "https://h5.oak.example/i/7",
            params = null, customPanelConfig = ShareManger.CustomPanelConfig(),
        )
        ShadowLooper.idleMainLooper()
        val dialog = ShadowDialog.getLatestDialog() as ProfileCenterShareDialog
        dialog.findViewById<android.view.View>(R.id.shareInviteGetTicketsBtn)!!.performClick()
        ShadowLooper.idleMainLooper()
        val sent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, sent.action)
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("https://h5.oak.example/i/7"))
        assertFalse(dialog.isShowing)
    }
}
