/*
 * Full-screen web page for a converter result, whose URL comes from GalroTroProxy and whose
 * content is hosted by one GalroTroDetailFragment that also receives the page-ready bridge call.
 * Tracking data is built per call from two maps plus the launching intent's is_first and
 * from_source extras. Each lifecycle callback first reports to ActivityLifecycleDispatcher, and
 * onCreate, onStart and onResume wrap the super call in begin/end ActivityAgent traces.
 */
package com.pribelor.business.galrotro.detail

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent
import com.bytedance.sdk.bridge.model.IBridgeContext
import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer
import com.renvenia.android.h.intelligence.R
import com.welsato.common.track.PageInfo
import com.ss.android.business.web.page.FullScreenWebActivity
import app.lifecycle.ActivityLifecycleDispatcher
import app.galrotro.GalroTroProxy

class GalroTroDetailActivity : FullScreenWebActivity() {

    val viewCache = mutableMapOf<Int, View>()

    override fun getUrl(): String {
        return GalroTroProxy.getUrl()
    }


    override fun createFragment(): Fragment {
        return fragment
    }

    /**
     * Created once per activity instance, so createFragment and onPageReady both address the same
     * fragment.
     */
    private val fragment = GalroTroDetailFragment()
    override fun getCurrentPageInfo(): PageInfo? {
        return currentPageInfo
    }

    override fun setCurrentPageInfo(pageInfo: PageInfo?) {
        currentPageInfo = pageInfo
    }

    /**
     * Starts as the converter_result_page page info; the setter may replace it with null.
     */
    private var currentPageInfo: PageInfo? = PageInfo.create("converter_result_page")
    private val extraTrackParams = mutableMapOf<String, Any?>()

    // 该页面内所有log都会自动带上的埋点
    private val globalTrackParams = mutableMapOf<String, Any?>()
    /**
     * Copies extraTrackParams into a new map, then sets is_first to 1 when the intent's boolean
     * extra is true and 0 otherwise (a missing extra counts as false), and from_source to the
     * string extra, which may be null; intent values overwrite same-named keys.
     */
    override fun getExtraTrackParams(): MutableMap<String, Any?> {
        val map = HashMap(extraTrackParams)
        map["is_first"] = if (intent.getBooleanExtra("is_first", false)) 1 else 0
        map["from_source"] = intent.getStringExtra("from_source")
        return map
    }

    /**
     * Same derivation as getExtraTrackParams but over globalTrackParams; the local copy shadows
     * the field, so writes here never reach it.
     */
    override fun getGlobalTrackParams(): Map<String, Any?> {
        val globalTrackParams = HashMap(globalTrackParams)
        globalTrackParams["is_first"] = if (intent.getBooleanExtra("is_first", false)) 1 else 0
        globalTrackParams["from_source"] = intent.getStringExtra("from_source")
        return globalTrackParams
    }

    // Only the toolbar view is looked up and cached, whatever id is passed.
    fun findCachedViewById(id: Int): View? {
        var view: View? = viewCache[R.id.common_tool_bar]
        if (view == null) {
            view = findViewById(R.id.common_tool_bar)
            // A miss is not cached, so a later call looks the toolbar up again.
            if (view != null) {
                viewCache[R.id.common_tool_bar] = view
            } else {
                view = null
            }
        }
        return view
    }

    /** The page's ready call reaches the page's handler, this activity: the detail fragment answers it. */
    override fun onPageReady(bridgeContext: IBridgeContext) {
        fragment.onBridgeEvent(bridgeContext)
    }

    override fun onStop() {
        ActivityLifecycleDispatcher.dispatchActivityStopped(this)
        super.onStop()
        // After super.onStop, and only when EnterTransitionCrashOptimizer has a context, a
        // pre-draw pass is forced on the decor view; any Throwable it raises is swallowed so
        // stopping continues.
        if (EnterTransitionCrashOptimizer.getContext() != null) {
            try {
                window.decorView.viewTreeObserver.dispatchOnPreDraw()
            } catch (e: Throwable) {
            }
        }
    }

    override fun onCreate(bundle: Bundle?) {
        ActivityLifecycleDispatcher.dispatchActivityCreated(this, bundle)
        // The begin and end traces bracket super.onCreate, so the traced span covers the
        // superclass's work.
        ActivityAgent.onTrace(
            "com.pribelor.business.galrotro.detail.GalroTroDetailActivity",
            "onCreate",
            true
        )
        super.onCreate(bundle)
        ActivityAgent.onTrace(
            "com.pribelor.business.galrotro.detail.GalroTroDetailActivity",
            "onCreate",
            false
        )
    }

    override fun onDestroy() {
        ActivityLifecycleDispatcher.dispatchActivityDestroyed(this)
        super.onDestroy()
    }

    override fun onPause() {
        ActivityLifecycleDispatcher.dispatchActivityPaused(this)
        super.onPause()
    }

    override fun onResume() {
        ActivityLifecycleDispatcher.dispatchActivityResumed(this)
        ActivityAgent.onTrace(
            "com.pribelor.business.galrotro.detail.GalroTroDetailActivity",
            "onResume",
            true
        )
        super.onResume()
        ActivityAgent.onTrace(
            "com.pribelor.business.galrotro.detail.GalroTroDetailActivity",
            "onResume",
            false
        )
    }

    override fun onStart() {
        ActivityLifecycleDispatcher.dispatchActivityStarted(this)
        ActivityAgent.onTrace(
            "com.pribelor.business.galrotro.detail.GalroTroDetailActivity",
            "onStart",
            true
        )
        super.onStart()
        ActivityAgent.onTrace(
            "com.pribelor.business.galrotro.detail.GalroTroDetailActivity",
            "onStart",
            false
        )
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        ActivityAgent.onTrace(
            "com.pribelor.business.galrotro.detail.GalroTroDetailActivity",
            "onWindowFocusChanged",
            true
        )
        super.onWindowFocusChanged(hasFocus)
    }
}
