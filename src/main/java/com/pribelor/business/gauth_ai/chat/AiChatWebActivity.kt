/*
 * Hosts the chat web page full screen in dark theme and hands the page itself to AiChatWebFragment
 * through createFragment. The onCreate, onStart and onResume callbacks each wrap their super call
 * in a pair of ActivityAgent.onTrace calls, sending true before it and false after. onStop always
 * runs the superclass first and only then does its own extra work.
 */
package com.pribelor.business.gauth_ai.chat

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.bytedance.android.ehi.ui.view.constant.UIThemeMode
import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent
import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer
import com.ss.android.business.web.page.FullScreenWebActivity

class AiChatWebActivity : FullScreenWebActivity() {
    override val themeMode = UIThemeMode.DARK

    /**
     * Each call builds a new fragment, and that fragment takes its WebView from
     * AiChatWebviewPreLoader.
     */
    override fun createFragment(): Fragment {
        return AiChatWebFragment()
    }

    override fun onStop() {
        callSuperOnStop()
        // Once stopped, force a pre-draw pass on the decor view while the optimizer holds a context
        if (EnterTransitionCrashOptimizer.getContext() != null) {
            // Any throwable from the dispatch is caught and dropped, so onStop returns normally
            // whatever the pre-draw listeners do.
            try {
                window.decorView.viewTreeObserver.dispatchOnPreDraw()
            } catch (e: Throwable) {
            }
        }
    }

    fun callSuperOnStop() {
        super.onStop()
    }

    /**
     * Created lazily on the first lookup; maps a view id to its lookup result, and null results
     * are stored as well.
     */
    private var viewCache: HashMap<Int, View?>? = null

    fun findViewCached(resId: Int): View? {
        if (viewCache == null) {
            viewCache = hashMapOf()
        }
        var view = viewCache!![resId]
        // A stored null counts as a miss, so an id with no matching view is looked up again on
        // every call.
        if (view == null) {
            view = findViewById(resId)
            viewCache!![resId] = view
        }
        return view
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The true/false pair brackets super.onCreate, so the trace covers the superclass work.
        ActivityAgent.onTrace("com.pribelor.business.gauth_ai.chat.AiChatWebActivity", "onCreate", true)
        super.onCreate(savedInstanceState)
        ActivityAgent.onTrace("com.pribelor.business.gauth_ai.chat.AiChatWebActivity", "onCreate", false)
    }

    override fun onResume() {
        ActivityAgent.onTrace("com.pribelor.business.gauth_ai.chat.AiChatWebActivity", "onResume", true)
        super.onResume()
        ActivityAgent.onTrace("com.pribelor.business.gauth_ai.chat.AiChatWebActivity", "onResume", false)
    }

    override fun onStart() {
        ActivityAgent.onTrace("com.pribelor.business.gauth_ai.chat.AiChatWebActivity", "onStart", true)
        super.onStart()
        ActivityAgent.onTrace("com.pribelor.business.gauth_ai.chat.AiChatWebActivity", "onStart", false)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        // Only the opening true trace is sent here; there is no closing false call after super.
        ActivityAgent.onTrace("com.pribelor.business.gauth_ai.chat.AiChatWebActivity", "onWindowFocusChanged", true)
        super.onWindowFocusChanged(hasFocus)
    }
}
