package com.pribelor.business.note

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.view.View
import android.view.ViewGroup
import android.webkit.ValueCallback
import android.webkit.WebView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.pribelor.business.note.create.upload.NoteCreateManagerRegistry
import com.pribelor.business.note.create.upload.OneNoteCreateManager
import com.renvenia.android.h.intelligence.R
import com.ss.android.business.EhiApplication
import com.ss.android.service.idladdtionaldef.fe.note.NotePageSource
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive
import notestate.NoteCreateMetadata
import notestate.NoteCreateState
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowWebView

/** The note page, opened for a note being created here or for a note from the server, and its editor's tool bar. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [NoteDetailsActivityTest.ScriptRecordingWebView::class])
class NoteDetailsActivityTest {
    /** Keeps every script a web view is handed, not just the last one. */
    @Implements(WebView::class)
    class ScriptRecordingWebView : ShadowWebView() {
        @Implementation
        override fun evaluateJavascript(script: String, callback: ValueCallback<String>?) {
            scripts += script
            super.evaluateJavascript(script, callback)
        }
    }

    @After
    fun tearDown() {
        NoteCreateManagerRegistry.managers.values.forEach { it.scope.cancel() }
        NoteCreateManagerRegistry.managers.clear()
        scripts.clear()
        com.ss.android.business.init.letTheStartsCallsEnd()
        com.ss.android.business.init.forgetTheStartsPages()
    }

    private fun open(extras: Intent.() -> Unit): NoteDetailsActivity {
        // The start registers the device, so the page waiting for the device id is made at once.
        (RuntimeEnvironment.getApplication() as EhiApplication).setup()
        val intent = Intent(RuntimeEnvironment.getApplication(), NoteDetailsActivity::class.java).apply(extras)
        val page = Robolectric.buildActivity(NoteDetailsActivity::class.java, intent).setup().get()
        ShadowLooper.idleMainLooper()
        return page
    }

    private fun NoteDetailsActivity.fragment() =
        supportFragmentManager.fragments.filterIsInstance<NoteDetailsFragment>().single()

    private fun call(webView: WebView, func: String, params: String = "{}") {
        val bridge = shadowOf(webView).getJavascriptInterface("JS2NativeBridge")
        bridge.javaClass.getMethod("_invokeMethod", String::class.java).apply { isAccessible = true }
            .invoke(bridge, """{"func":"$func","params":$params,"__callback_id":"$func"}""")
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun aNoteBeingCreatedHereShowsItsProgressOnceThePageIsReady() {
        NoteCreateManagerRegistry.managers["local-1"] = OneNoteCreateManager(
            "local-1", NotePageSource.FromCreateEmpty,
            NoteCreateState.InitState(ConcurrentHashMap(), 0, NoteCreateMetadata(1000L))
        )
        val page = open { putExtra("localNoteId", "local-1").putExtra("notePageSource", NotePageSource.FromCreateEmpty.value) }
        val webView = page.fragment().getWebview()!!
        assertTrue(shadowOf(webView).lastLoadedUrl, "gauth-note/html/note-editor/index.html?statusBarHeight=" in shadowOf(webView).lastLoadedUrl)
        assertEquals("blank_note", page.getExtraTrackParams()["create_type"])
        assertEquals("", page.getExtraTrackParams()["note_id"])

        call(webView, "app.notifyPageReady")
        val event = scripts.last { "app.notifyPageRefresh" in it && "uploadStatus" in it }
        assertTrue(event, "\"eventType\":1" in event && "\"uploadStatus\":1" in event && "\"ts\":1000" in event)
    }

    @Test
    fun aNoteFromTheServerIsTrackedByItsServerIdAndHistorySource() {
        val page = open { putExtra("serverNoteId", "n42").putExtra("historySourceType", "history") }
        assertEquals("n42", page.getExtraTrackParams()["note_id"])
        assertEquals("history", page.getExtraTrackParams()["create_type"])
    }

    private fun NoteDetailsActivity.tools(): RecyclerView {
        fragment().onKeyboardShown(300)
        ShadowLooper.idleMainLooper()
        return findViewById<View>(R.id.noteToolBarView).findViewById<RecyclerView>(R.id.contentRV).apply { relayout() }
    }

    private fun RecyclerView.relayout() {
        measure(View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY))
        layout(0, 0, 2000, 100)
    }

    private fun RecyclerView.tool(name: String) = (0 until childCount).map { getChildAt(it) }.single { (it as TextView).text == name }

    private fun sendStates(webView: WebView, vararg states: JSONObject) {
        val data = JSONObject().put("type", "NoteToolBarStates").put("payload", JSONArray(states.toList()).toString()).put("scene", "normal").toString()
        call(webView, "app.sendLocalEvent", JSONObject().put("type", "NoteEditor").put("data", data).toString())
    }

    /** A tool of the bar that shows with the keyboard goes to the editor, and the editor's states come back to the bar. */
    @Test
    fun aToolReachesTheEditorAndTheEditorsStatesComeBack() {
        val page = open { putExtra("serverNoteId", "n42") }
        val webView = page.fragment().getWebview()!!
        assertEquals(View.GONE, page.findViewById<View>(R.id.noteToolBarView).visibility)
        val tools = page.tools()
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.noteToolBarView).visibility)

        tools.tool("bulletList").performClick()
        val command = scripts.last { "toolbarCommand" in it }
        assertTrue(command, "\"noteEventType\":2" in command && "\"fn\":\"toggleBulletList\"" in command)

        sendStates(webView, JSONObject().put("name", "bulletList").put("activated", true))
        tools.relayout()
        assertTrue(tools.tool("bulletList").isActivated)
        assertTrue(!tools.tool("orderedList").isActivated)
    }

    /** A tool the editor disables sends nothing when tapped. */
    @Test
    fun aToolTheEditorDisablesSendsNothing() {
        val page = open { putExtra("serverNoteId", "n42") }
        val tools = page.tools()
        sendStates(page.fragment().getWebview()!!, JSONObject().put("name", "table").put("disabled", true))
        tools.relayout()
        tools.tool("table").performClick()
        assertTrue(scripts.none { "toolbarCommand" in it })
        tools.tool("indent").performClick()
        assertTrue(scripts.single { "toolbarCommand" in it }.contains("\"fn\":\"indent\""))
    }

    /** Offline the page shows its error in place of the web view; tapping it, back online, loads the page again. */
    @Test
    fun aPageThatFailsToLoadShowsItsErrorAndReloadsOnATap() {
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val online = connectivity.activeNetworkInfo
        shadowOf(connectivity).setActiveNetworkInfo(null)
        val page = open { putExtra("serverNoteId", "n42") }
        val webView = page.fragment().getWebview()!!
        val error = page.findViewById<View>(R.id.layoutError)
        assertEquals(View.VISIBLE, error.visibility)
        assertEquals(View.GONE, webView.visibility)

        shadowOf(connectivity).setActiveNetworkInfo(online)
        error.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(View.VISIBLE, webView.visibility)
        assertTrue("note-editor" in shadowOf(webView).lastLoadedUrl)
    }

    /** Leaving while the note is still being made asks first; leaving stops the making and closes the page. */
    @Test
    fun leavingWhileTheNoteIsMadeAsksAndThenStopsIt() {
        val manager = OneNoteCreateManager(
            "local-2", NotePageSource.FromCreateEmpty,
            NoteCreateState.InitState(ConcurrentHashMap(), 0, NoteCreateMetadata(1000L))
        )
        NoteCreateManagerRegistry.managers["local-2"] = manager
        val page = open { putExtra("localNoteId", "local-2") }
        val fragment = page.fragment()
        val popup = JSONObject().put("title", "Leave the note?").put("message", "It is still being made").toString()
        call(fragment.getWebview()!!, "app.sendLocalEvent", JSONObject().put("type", "open_note_exit_confirm_popup").put("data", popup).toString())
        val dialog = fragment.childFragmentManager.fragments.single() as DialogFragment
        val root = dialog.dialog!!.window!!.decorView
        assertTrue(texts(root).contains("Leave the note?"))
        assertTrue(!page.isFinishing && manager.scope.isActive)

        texts(root).getValue("Exit").performClick()
        ShadowLooper.idleMainLooper()
        assertTrue(page.isFinishing)
        assertTrue(!manager.scope.isActive)
    }

    /** While the page holds back for itself, a back press goes to the page; otherwise it closes the page. */
    @Test
    fun backGoesToThePageWhileItHoldsIt() {
        val page = open { putExtra("serverNoteId", "n42") }
        val webView = page.fragment().getWebview()!!
        call(webView, "core.disableGestureBack")
        page.onBackPressed()
        assertTrue(!page.isFinishing)
        assertTrue(scripts.last().contains("\"systemType\":\"back\""))
        call(webView, "core.enableGestureBack")
        page.onBackPressed()
        assertTrue(page.isFinishing)
    }

    private fun texts(view: View): Map<String, View> = when (view) {
        is TextView -> mapOf(view.text.toString() to view)
        is ViewGroup -> (0 until view.childCount).fold(emptyMap()) { all, i -> all + texts(view.getChildAt(i)) }
        else -> emptyMap()
    }

    companion object {
        val scripts = mutableListOf<String>()
    }
}
