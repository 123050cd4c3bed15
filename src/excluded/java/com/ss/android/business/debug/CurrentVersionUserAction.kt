/*
 * Debug action that writes the app's current version into DemoSettings.currentVersionUser when
 * invoked.
 */
package com.ss.android.business.debug

import com.ss.android.common.utility.context.BaseApplication
import core.app.common.settings.demo.DemoSettings

internal class CurrentVersionUserAction(private val fragment: DebugFragment) : () -> Unit {
    override fun invoke() {
        val activity = fragment.lifecycleActivity
        // Any other host activity, or none, leaves settings untouched.
        if (activity is DebugActivity) {
            DemoSettings.instance.currentVersionUser = BaseApplication.instance().appInfo().version
        }
    }
}
