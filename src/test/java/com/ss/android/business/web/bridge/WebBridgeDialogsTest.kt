package com.ss.android.business.web.bridge

import android.Manifest
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import com.ss.android.business.init.InitLifecycleCallbackTask
import com.ss.android.business.web.bridge.single.AudioPermissionJsbHandler
import com.ss.android.business.web.view.AlertCenterDialog
import com.ss.android.business.web.wrapper.WebviewWrapper
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** The web part's dialogs and permission answers, as a page's call reaches them. */
@RunWith(RobolectricTestRunner::class)
class WebBridgeDialogsTest {
    @After
    fun forgetTheStackedPages() = com.ss.android.business.init.forgetTheStartsPages()

    private fun send(webView: WebView, func: String, params: JSONObject) {
        val bridge = shadowOf(webView).getJavascriptInterface("JS2NativeBridge")
        bridge.javaClass.getMethod("_invokeMethod", String::class.java).apply { isAccessible = true }
            .invoke(bridge, JSONObject().put("func", func).put("params", params).put("__callback_id", "9").toString())
        ShadowLooper.idleMainLooper()
    }

    private fun confirmed(webView: WebView) = shadowOf(webView).lastEvaluatedJavascript
        .let { JSONObject(it.substringAfter("\"9\", ").substringBeforeLast(")")) }.getJSONObject("data").getBoolean("isConfirm")

    private fun View.withText(text: String): View? = when {
        this is TextView && this.text.toString() == text -> this
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).withText(text) }
        else -> null
    }

    @Test
    fun aPagesConfirmHearsWhichButtonWasTapped() {
        InitLifecycleCallbackTask.registerLifecycleCallbacks()
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val webView = WebviewWrapper.createWebView(null, "https://localhost/ask")!!
        val params = JSONObject().put("title", "Leave?").put("content", "Your draft is lost.")
            .put("cancelTitle", "Stay").put("confirmTitle", "Leave")
        send(webView, "app.confirm", params)
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().single()
        dialog.dialog!!.window!!.decorView.withText("Leave")!!.performClick()
        ShadowLooper.idleMainLooper()
        assertTrue(confirmed(webView))

        // With no screen that can hold the dialog the page hears "not confirmed" at once.
        Robolectric.buildActivity(Activity::class.java).setup()
        send(webView, "app.confirm", params)
        assertFalse(confirmed(webView))
    }

    @Test
    fun theMicrophoneAnswerFollowsThePermission() = runBlocking {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        suspend fun result(input: String) = AudioPermissionJsbHandler.handleAudioPermission(activity, input).let {
            it.data!!.getInt("result")
        }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        assertEquals(1, result("""{"shouldApply":0}"""))
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.RECORD_AUDIO)
        // A screen that cannot ask for permissions answers "not granted" instead of asking.
        assertEquals(0, result("""{"shouldApply":1}"""))
        assertEquals(0, result("not json"))
    }

    @Test
    fun theWebAlertShowsItsTextAndCallsItsButtons() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val clicked = mutableListOf<String>()
        val dialog = AlertCenterDialog(activity).setTitleText("Report?").setContent("We will look at it.")
            .setLeftButton("No") { clicked += "left"; it.dismiss() }
            .setRightButton("Yes") { clicked += "right" }
        dialog.show()
        assertEquals(View.VISIBLE, dialog.window!!.decorView.withText("We will look at it.")!!.visibility)
        dialog.window!!.decorView.withText("Yes")!!.performClick()
        dialog.window!!.decorView.withText("No")!!.performClick()
        assertEquals(listOf("right", "left"), clicked)
        assertFalse(dialog.isShowing)
    }
}
