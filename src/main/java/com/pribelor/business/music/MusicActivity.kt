/*
 * Hosts the music screen, with a fixed dark theme and the activity_music layout. Every lifecycle
 * callback except onWindowFocusChanged first notifies ActivityHooks. onStart, onCreate and
 * onResume then wrap the superclass call between paired ActivityAgent traces, true before and
 * false after. onStop adds a final pre-draw pass on the decor view.
 */
package com.pribelor.business.music

import android.os.Bundle
import com.bytedance.android.ehi.ui.view.constant.UIThemeMode
import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent
import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer
import com.renvenia.android.h.intelligence.R
import com.ss.commonbusiness.context.BaseActivity
import hooks.ActivityHooks

class MusicActivity : BaseActivity() {

    override fun onStart() {
        ActivityHooks.onStart(this)
        ActivityAgent.onTrace("com.pribelor.business.music.MusicActivity", "onStart", true)
        super.onStart()
        ActivityAgent.onTrace("com.pribelor.business.music.MusicActivity", "onStart", false)
    }

    override val themeMode: UIThemeMode
        get() = UIThemeMode.DARK

    override fun getLayoutResId(): Int {
        return R.layout.activity_music
    }

    override fun onCreate(bundle: Bundle?) {
        ActivityHooks.onCreate(this, bundle)
        ActivityAgent.onTrace("com.pribelor.business.music.MusicActivity", "onCreate", true)
        super.onCreate(bundle)
        ActivityAgent.onTrace("com.pribelor.business.music.MusicActivity", "onCreate", false)
    }

    override fun onDestroy() {
        ActivityHooks.onDestroy(this)
        super.onDestroy()
    }

    override fun onPause() {
        ActivityHooks.onPause(this)
        super.onPause()
    }

    override fun onResume() {
        ActivityHooks.onResume(this)
        ActivityAgent.onTrace("com.pribelor.business.music.MusicActivity", "onResume", true)
        super.onResume()
        ActivityAgent.onTrace("com.pribelor.business.music.MusicActivity", "onResume", false)
    }

    override fun onStop() {
        ActivityHooks.onStop(this)
        super.onStop()
        // Runs after super.onStop(), so the pre-draw pass happens once the superclass has finished
        // stopping.
        dispatchOnPreDraw()
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        // Unlike the other traced callbacks, only the opening trace (true) is sent here, with no
        // closing trace after the super call.
        ActivityAgent.onTrace("com.pribelor.business.music.MusicActivity", "onWindowFocusChanged", true)
        super.onWindowFocusChanged(hasFocus)
    }

    /**
     * Runs a pre-draw pass on the decor view while the transition crash optimizer is active;
     * failures are ignored.
     */
    private fun dispatchOnPreDraw() {
        // Skips the pass entirely when the optimizer has no context.
        EnterTransitionCrashOptimizer.getContext() ?: return
        runCatching {
            window.decorView.viewTreeObserver.dispatchOnPreDraw()
        }
    }
}
