/*
 * Hosts the photo-taking screen as a dark-themed activity that inflates a fixed layout and exposes
 * a replaceable page record for tracking. Most lifecycle callbacks wrap the base call in paired
 * trace calls. onStop runs the base stop first. Then, only when EnterTransitionCrashOptimizer has
 * a context, it forces a pre-draw dispatch on the decor view and swallows any error.
 */
package com.pribelor.business.gauth_ai.take_photo

import android.os.Build
import android.os.Bundle
import com.bytedance.android.ehi.ui.view.constant.UIThemeMode
import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent
import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer
import com.renvenia.android.h.intelligence.R
import com.welsato.common.track.PageInfo
import com.ss.commonbusiness.context.BaseActivity

class GauthAITakePhotoActivity : BaseActivity() {
    /**
     * Starts from a record built from a fixed page name. setCurrentPageInfo may replace it, even
     * with null, and getCurrentPageInfo returns whatever was last stored.
     */
    private var pageInfo: PageInfo? = PageInfo.create("gauth_ai_take_photo_page")

    override fun getCurrentPageInfo(): PageInfo? = pageInfo

    override fun setCurrentPageInfo(currentPageInfo: PageInfo?) {
        pageInfo = currentPageInfo
    }

    override val themeMode = UIThemeMode.DARK

    override fun getLayoutResId(): Int? {
        return R.layout.activity_gauth_ai_take_photo
    }

    /**
     * Base stop logic always runs before the optional pre-draw dispatch.
     */
    override fun onStop() {
        callSuperOnStop()
        if (EnterTransitionCrashOptimizer.getContext() != null) {
            val sdkInt = Build.VERSION.SDK_INT
            try {
                // Catching Throwable keeps any failure from pre-draw listeners from escaping
                // onStop.
                window.decorView.viewTreeObserver.dispatchOnPreDraw()
            } catch (e: Throwable) {
                // Forcing a pre-draw pass is best effort; failures are ignored.
            }
        }
    }

    /**
     * Gives onStop a single named route to the base implementation.
     */
    fun callSuperOnStop() {
        super.onStop()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The true and false calls bracket super.onCreate so the trace covers just the base work;
        // onResume and onStart follow the same pattern.
        ActivityAgent.onTrace("com.pribelor.business.gauth_ai.take_photo.GauthAITakePhotoActivity", "onCreate", true)
        super.onCreate(savedInstanceState)
        ActivityAgent.onTrace("com.pribelor.business.gauth_ai.take_photo.GauthAITakePhotoActivity", "onCreate", false)
    }

    override fun onResume() {
        ActivityAgent.onTrace("com.pribelor.business.gauth_ai.take_photo.GauthAITakePhotoActivity", "onResume", true)
        super.onResume()
        ActivityAgent.onTrace("com.pribelor.business.gauth_ai.take_photo.GauthAITakePhotoActivity", "onResume", false)
    }

    override fun onStart() {
        ActivityAgent.onTrace("com.pribelor.business.gauth_ai.take_photo.GauthAITakePhotoActivity", "onStart", true)
        super.onStart()
        ActivityAgent.onTrace("com.pribelor.business.gauth_ai.take_photo.GauthAITakePhotoActivity", "onStart", false)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        ActivityAgent.onTrace(
            "com.pribelor.business.gauth_ai.take_photo.GauthAITakePhotoActivity",
            "onWindowFocusChanged",
            true
        )
        super.onWindowFocusChanged(hasFocus)
    }
}
