/*
 * Hosts the spark video page as a dark-themed full-screen web screen, with a SparkVideoFragment as
 * its content. Lifecycle hooks add work around the base class: stopping may force a pre-draw pass
 * on the window, and destroying asks PlaybackManager to resume playback if needed. A new intent is
 * turned into a JSON payload that is sent to the current web view.
 */
package com.pribelor.business.spark.video

import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.Fragment

import com.bytedance.android.ehi.ui.view.constant.UIThemeMode
import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer
import com.common.android.business.media.player.PlaybackManager
import com.ss.android.business.web.bridge.CommonJsbEvent
import com.ss.android.business.web.page.FullScreenWebActivity

import org.json.JSONObject

class SparkVideoActivity : FullScreenWebActivity() {
    override fun onDestroy() {
        super.onDestroy()
        // Called after super.onDestroy, so the base teardown has finished before playback
        // resumption is requested.
        PlaybackManager.resumePlayIfNeed()
    }

    override fun onStop() {
        super.onStop()
        val context = EnterTransitionCrashOptimizer.getContext()
        // The pre-draw dispatch runs only when the optimizer returns a context, and any throwable
        // it raises is swallowed so onStop still returns normally.
        if (context != null) {
            try {
                val rootView = window.decorView
                rootView.viewTreeObserver.dispatchOnPreDraw()
            } catch (e: Throwable) {
            }
        }
    }

    override fun createFragment(): Fragment {
        return SparkVideoFragment()
    }

    override val themeMode: UIThemeMode
        get() = UIThemeMode.DARK

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        CommonJsbEvent.notifyNewIntent(
            getWebView(),
            JSONObject().apply {
                // Each value is the matching string extra. A missing extra gives null, and
                // Android's org.json put then leaves that key out.
                put("spark_video_detail", intent?.getStringExtra("spark_video_detail"))
                put("question_id", intent?.getStringExtra("question_id"))
                put("from_source", intent?.getStringExtra("from_source"))
                put("spark_video_id", intent?.getStringExtra("spark_video_id"))
                put("video_poster", intent?.getStringExtra("video_poster"))
            },
        )
    }
}
