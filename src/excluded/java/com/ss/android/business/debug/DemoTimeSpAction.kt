/*
 * Debug action that sets DemoSettings.demoTimeSp to one hour before ViewUtils.dayStartMillis of
 * the current time.
 */
package com.ss.android.business.debug

import core.app.common.feature.base.util.ViewUtils
import core.app.common.settings.demo.DemoSettings

internal class DemoTimeSpAction(private val fragment: DebugFragment) : () -> Unit {
    override fun invoke() {
        val activity = fragment.lifecycleActivity
        if (activity is DebugActivity) {
            // For example, a day start of midnight yields 23:00 on the day before.
            DemoSettings.instance.demoTimeSp =
                ViewUtils.dayStartMillis(System.currentTimeMillis()) - 3600 * 1000L
        }
    }
}
