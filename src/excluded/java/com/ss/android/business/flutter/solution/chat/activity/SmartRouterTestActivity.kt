/*
 * Activity that shows a fixed layout through the base class's getLayoutResId hook and adds nothing
 * else beyond lifecycle timing reports. Each of onCreate, onStart and onResume is bracketed by
 * ActivityAgent.onTrace calls that take the fully qualified class name, the callback name, and
 * true before the super call or false after it. onWindowFocusChanged sends only the opening true
 * marker.
 */
package com.ss.android.business.flutter.solution.chat.activity

import android.os.Bundle
import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent
import com.ss.commonbusiness.context.BaseActivity
import com.renvenia.android.h.intelligence.R.layout as LayoutRes

class SmartRouterTestActivity : BaseActivity() {

    /**
     * The layout is supplied through getLayoutResId rather than an explicit setContentView call here.
     */
    override fun getLayoutResId(): Int {
        return LayoutRes.activity_smartrouter_test
    }

    // APM trace hooks wrap the lifecycle callbacks
    override fun onCreate(savedInstanceState: Bundle?) {
        // The class name is written as a literal, so renaming or moving the class keeps reporting
        // traces under the old name.
        ActivityAgent.onTrace(
            "com.ss.android.business.flutter.solution.chat.activity.SmartRouterTestActivity",
            "onCreate", true
        )
        super.onCreate(savedInstanceState)
        // This false call runs after super returns, so the measured span covers all of the base
        // class's onCreate work.
        ActivityAgent.onTrace(
            "com.ss.android.business.flutter.solution.chat.activity.SmartRouterTestActivity",
            "onCreate", false
        )
    }

    override fun onResume() {
        ActivityAgent.onTrace(
            "com.ss.android.business.flutter.solution.chat.activity.SmartRouterTestActivity",
            "onResume", true
        )
        super.onResume()
        ActivityAgent.onTrace(
            "com.ss.android.business.flutter.solution.chat.activity.SmartRouterTestActivity",
            "onResume", false
        )
    }

    override fun onStart() {
        ActivityAgent.onTrace(
            "com.ss.android.business.flutter.solution.chat.activity.SmartRouterTestActivity",
            "onStart", true
        )
        super.onStart()
        ActivityAgent.onTrace(
            "com.ss.android.business.flutter.solution.chat.activity.SmartRouterTestActivity",
            "onStart", false
        )
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        ActivityAgent.onTrace(
            "com.ss.android.business.flutter.solution.chat.activity.SmartRouterTestActivity",
            "onWindowFocusChanged", true
        )
        super.onWindowFocusChanged(hasFocus)
    }

}
