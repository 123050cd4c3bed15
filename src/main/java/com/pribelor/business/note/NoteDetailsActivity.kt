/*
 * A full-screen web activity that hosts a note editor page inside one NoteDetailsFragment.
 * getPageUrl builds the page address with the status and navigation bar heights converted to dp.
 * getExtraTrackParams adds create_type and note_id to tracking, first from intent extras, then
 * from the page source or the local note creation state. Lifecycle callbacks report to
 * ActivityLifecycleTracker, and most wrap the superclass call in ActivityAgent traces. While
 * gesture back is disabled, the back key is sent to the web page as a bridge event instead of
 * closing the activity.
 */
package com.pribelor.business.note

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent
import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer
import com.renvenia.android.h.intelligence.R
import com.pribelor.business.note.create.upload.NoteCreateManagerRegistry
import com.pribelor.business.note.create.upload.util.NoteCreateTypeUtils
import com.welsato.common.track.PageInfo
import com.ss.android.business.web.bridge.CommonJsbEvent
import com.ss.android.business.web.page.FullScreenWebActivity
import com.ss.android.business.web.page.WebUrls
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.extension.hasContent
import com.ss.android.common.utility.extension.runSafely
import com.ss.android.common.utility.utils.ScreenUtils
import com.ss.android.service.idladdtionaldef.fe.note.NotePageSource
import com.ss.android.service.idladdtionaldef.fe.note.fromValue
import logging.AppLogger
import notestate.NoteCreateState
import org.json.JSONObject
import tracker.ActivityLifecycleTracker

class NoteDetailsActivity : FullScreenWebActivity() {
    private val viewCache: MutableMap<Int, View?> = LinkedHashMap()
    /**
     * Set by setGestureBackDisabled and cleared by restoreGestureBack. onBackPressed uses it to
     * decide whether back goes to the page.
     */
    private var isDisableGestureBack = false
    /**
     * The single fragment instance. createFragment returns it, and onBackPressed uses it to reach
     * its web view.
     */
    private val detailsFragment = NoteDetailsFragment()
    private var pageInfo: PageInfo? = PageInfo.create("note_detail_page")
    /**
     * Only read in this class, as the base map that getExtraTrackParams copies.
     */
    private val extraTrackParams: MutableMap<String, Any> = LinkedHashMap()

    companion object {}

    override fun createFragment(): Fragment {
        return detailsFragment
    }

    /**
     * Returns a new HashMap on each call, so changes to the result do not reach extraTrackParams.
     */
    override fun getExtraTrackParams(): MutableMap<String, Any?> {
        val extraTrackParams2 = HashMap<String, Any?>(extraTrackParams)
        var stringExtra = intent.getStringExtra("historySourceType")
        var str2 = ""
        if (stringExtra == null) {
            stringExtra = str2
        }
        // Without a history source, derive the create type from the page source
        if (!stringExtra.hasContent()) {
            // If runSafely yields null, -1 is used as the page source value.
            val i = runSafely(
                {
                    intent.getIntExtra("notePageSource", -1)
                },
                null
            ) ?: -1
            // If no create type can be derived, create_type is the empty string.
            stringExtra = NoteCreateTypeUtils.createType(NotePageSource.fromValue(i)) ?: str2
        }
        extraTrackParams2["create_type"] = stringExtra
        var stringExtra2 = intent.getStringExtra("serverNoteId")
        if (stringExtra2 == null) {
            stringExtra2 = str2
        }
        // Without a server id, take the note id from the local creation state
        if (!stringExtra2.hasContent()) {
            // localNoteId selects the creation manager in NoteCreateManagerRegistry.managers.
            var stringExtra3 = intent.getStringExtra("localNoteId")
            if (stringExtra3 == null) {
                stringExtra3 = str2
            }
            // With no manager, no state, or a state other than SuccessState, note_id stays empty.
            val manager = NoteCreateManagerRegistry.managers[stringExtra3]
            val state = manager?.state?.value
            val loadState2 = if (state is NoteCreateState.SuccessState) state else null
            var noteId = str2
            if (loadState2 != null) {
                val string2 = loadState2.noteId
                if (string2 != null) {
                    noteId = string2
                }
            }
            stringExtra2 = noteId
        }
        extraTrackParams2["note_id"] = stringExtra2
        return extraTrackParams2
    }

    override fun getCurrentPageInfo(): PageInfo? {
        return pageInfo
    }

    override fun setCurrentPageInfo(pageInfo2: PageInfo?) {
        pageInfo = pageInfo2
    }

    // Only the common tool bar is ever looked up here
    fun findCachedView(i: Int): View? {
        // The tool bar is cached after its first successful lookup. A null result is not cached.
        val map = viewCache
        var view = map.get(R.id.common_tool_bar)
        if (view == null) {
            view = findViewById(R.id.common_tool_bar)
            if (view != null) {
                map.put(R.id.common_tool_bar, view)
            } else {
                view = null
            }
        }
        return view
    }

    override fun onCreate(bundle: Bundle?) {
        // Tracking runs before the superclass call, and the trace pair brackets only
        // super.onCreate.
        ActivityLifecycleTracker.onCreate(this, bundle)
        ActivityAgent.onTrace("com.pribelor.business.note.NoteDetailsActivity", "onCreate", true)
        super.onCreate(bundle)
        ActivityAgent.onTrace("com.pribelor.business.note.NoteDetailsActivity", "onCreate", false)
    }

    override fun getPageUrl(): String {
        // The web base URL plus the editor page path. The bar heights are added as query
        // parameters.
        val buildUpon =
            Uri.parse(WebUrls.getWebBaseUrl() + "gauth-note/html/note-editor/index.html").buildUpon()
        val statusBarHeight = ScreenUtils.statusBarHeight()
        val navigationBarHeight = ScreenUtils.getNavigationBarHeight(this)
        // Converts pixels to dp, rounded to the nearest whole number. Example: 72 px at density
        // 2.75 is 26.18, plus 0.5 truncates to 26.
        val i = (statusBarHeight.toFloat() / BaseApplication.ContextHolder.getApplication().getResources().getDisplayMetrics().density + 0.5f).toInt()
        buildUpon.appendQueryParameter("statusBarHeight", i.toString())
        val i2 = (navigationBarHeight.toFloat() / BaseApplication.ContextHolder.getApplication().getResources().getDisplayMetrics().density + 0.5f).toInt()
        buildUpon.appendQueryParameter("navbarHeight", i2.toString())
        val string = buildUpon.build().toString()
        return string
    }

    override fun onResume() {
        ActivityLifecycleTracker.onResume(this)
        ActivityAgent.onTrace("com.pribelor.business.note.NoteDetailsActivity", "onResume", true)
        super.onResume()
        ActivityAgent.onTrace("com.pribelor.business.note.NoteDetailsActivity", "onResume", false)
    }

    override fun onPause() {
        ActivityLifecycleTracker.onPause(this)
        super.onPause()
    }

    override fun onStart() {
        ActivityLifecycleTracker.onStart(this)
        ActivityAgent.onTrace("com.pribelor.business.note.NoteDetailsActivity", "onStart", true)
        super.onStart()
        ActivityAgent.onTrace("com.pribelor.business.note.NoteDetailsActivity", "onStart", false)
    }

    override fun onStop() {
        ActivityLifecycleTracker.onStop(this)
        super.onStop()
        // The decor view's pre-draw pass is dispatched after stopping only when
        // EnterTransitionCrashOptimizer returns a context.
        val context = EnterTransitionCrashOptimizer.getContext()
        if (context != null) {
            try {
                window.decorView.viewTreeObserver.dispatchOnPreDraw()
            } catch (e: Throwable) {
                // Failures while flushing the pre-draw pass are ignored
            }
        }
    }

    override fun onDestroy() {
        ActivityLifecycleTracker.onDestroy(this)
        super.onDestroy()
    }

    /**
     * Whatever z is, this disables gesture back in the superclass and sets the flag. onBackPressed
     * then forwards back presses to the page until restoreGestureBack runs.
     */
    override fun setGestureBackDisabled(z: Boolean) {
        AppLogger.d("NoteDetailsActivity", "disableGestureBack")
        super.setGestureBackDisabled(true)
        isDisableGestureBack = true
    }

    override fun restoreGestureBack() {
        AppLogger.d("NoteDetailsActivity", "enableGestureBack")
        super.restoreGestureBack()
        isDisableGestureBack = false
    }

    override fun onWindowFocusChanged(z: Boolean) {
        val b = z
        ActivityAgent.onTrace("com.pribelor.business.note.NoteDetailsActivity", "onWindowFocusChanged", true)
        super.onWindowFocusChanged(b)
    }

    override fun onBackPressed() {
        AppLogger.d(
            "NoteDetailsActivity",
            "onBackPressed, isDisableGestureBack: " + isDisableGestureBack
        )
        // While gesture back is disabled, the web page handles the back action
        if (isDisableGestureBack) {
            // With no web view, the back press is dropped: the activity neither closes nor
            // notifies the page.
            val webview = detailsFragment.getWebview()
            if (webview != null) {
                val jSONObject = JSONObject()
                // The page receives systemType "back" through sendWebviewRefresh and handles it
                // itself.
                jSONObject.put("systemType", "back")
                CommonJsbEvent.sendWebviewRefresh(jSONObject, webview)
            }
        } else {
            super.onBackPressed()
        }
    }
}
