/*
 * Resets every demo flag shown here to false and the demo show time to 0.
 */
package com.ss.android.business.debug

import shared.core.app.demo.settings.DemoSettings

class ClearDemoSpViewAction(private val fragment: DebugFragment) : () -> Unit {
    override fun invoke() {
        val activity = fragment.lifecycleActivity
        // Nothing is reset unless the fragment's host activity is a DebugActivity.
        if (activity is DebugActivity) {
            DemoSettings.setDemoShown(false)
            DemoSettings.setDemoShowTime(0L)
            DemoSettings.setDemoGuideShown(false)
            DemoSettings.setDemoTipShown(false)
            DemoSettings.setDemoDialogShown(false)
        }
    }
}
