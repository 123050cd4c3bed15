/*
 * Debug action that builds a route for a fixed URI from the fragment's context and opens it.
 */
package com.ss.android.business.debug

import router.RouteBuilder

internal class AdDemoAction(private val fragment: DebugFragment) : () -> Unit {
    override fun invoke() {
        RouteBuilder.buildRoute(
            fragment.context,
            "pribelor://rewardedAd_demo"
        ).open()
    }
}
