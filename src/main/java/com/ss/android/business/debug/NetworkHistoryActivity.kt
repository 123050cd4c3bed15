/*
 * Debug activity that shows NetworkHistoryFragment inside the layout supplied by getLayoutResId,
 * adding it in onCreate after the base class has run. Its lifecycle callbacks send start and end
 * markers to ActivityAgent.onTrace around each super call. Window focus changes get only a start
 * marker.
 */
package com.ss.android.business.debug

import android.os.Bundle
import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent
import com.ss.commonbusiness.context.BaseActivity
import app.shared.core.business.debug.NetworkHistoryFragment
import com.renvenia.android.h.intelligence.R

class NetworkHistoryActivity : BaseActivity() {
    /**
     * This layout must supply R.id.container for the fragment added in onCreate.
     */
    override fun getLayoutResId() = R.layout.flutter_network_history_activity

    // APM trace hooks wrap the lifecycle callbacks
    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityAgent.onTrace("com.ss.android.business.debug.NetworkHistoryActivity", "onCreate", true)
        super.onCreate(savedInstanceState)
        // This runs after super.onCreate so that the container from getLayoutResId exists. commit
        // schedules the add rather than executing it at once.
        supportFragmentManager.beginTransaction()
            .apply {
                add(R.id.container, NetworkHistoryFragment())
            }
            .commit()
        // The end marker follows commit, so the traced span includes queuing the transaction but
        // not carrying it out.
        ActivityAgent.onTrace("com.ss.android.business.debug.NetworkHistoryActivity", "onCreate", false)
    }

    override fun onResume() {
        ActivityAgent.onTrace("com.ss.android.business.debug.NetworkHistoryActivity", "onResume", true)
        super.onResume()
        ActivityAgent.onTrace("com.ss.android.business.debug.NetworkHistoryActivity", "onResume", false)
    }

    override fun onStart() {
        ActivityAgent.onTrace("com.ss.android.business.debug.NetworkHistoryActivity", "onStart", true)
        super.onStart()
        ActivityAgent.onTrace("com.ss.android.business.debug.NetworkHistoryActivity", "onStart", false)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        ActivityAgent.onTrace("com.ss.android.business.debug.NetworkHistoryActivity", "onWindowFocusChanged", true)
        super.onWindowFocusChanged(hasFocus)
    }

}
