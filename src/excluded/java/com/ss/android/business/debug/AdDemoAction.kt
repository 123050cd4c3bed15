package com.ss.android.business.debug

import core.route.router.api.navigation.builder.impl.RouteBuilder

internal class AdDemoAction(private val fragment: DebugFragment) : () -> Unit {
    override fun invoke() {
        // Unlike the other actions, there is no host activity check, and the context is passed
        // even when null.
        RouteBuilder.create(
            fragment.context,
            "pribelor://rewardedAd_demo"
        ).open()
    }
}
