/*
 * Debug action that opens WidgetDelegate's community guide page using the fragment's context, but
 * only under a DebugActivity host.
 */
package com.ss.android.business.debug

import com.ss.android.components_api.widget_api.WidgetDelegate

internal class LynxOpenAction(private val fragment: DebugFragment) : () -> Unit {
    override fun invoke() {
        val activity = fragment.lifecycleActivity
        if (activity is DebugActivity) {
            WidgetDelegate.launchCommunityGuidePage(fragment.requireContext(), "")
        }
    }
}
