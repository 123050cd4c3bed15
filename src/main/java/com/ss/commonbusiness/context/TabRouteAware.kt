package com.ss.commonbusiness.context

/**
 * A tab fragment of the main screen told when a route selects its tab, before the route's
 * arguments are merged into its own.
 */
interface TabRouteAware {
    fun onRouteReceived()
}
