package com.ss.android.business.web.ttp_hook

import com.ss.android.components_api.gecko_api.GeckoDelegate

internal suspend fun webViewAjaxHookInit() {
    // Each emitted value goes to InitFinishCollector. This call suspends until the flow completes.
    GeckoDelegate.getInitFinishState().collect(InitFinishCollector)
}
