package com.ss.android.business.web.ttp_hook

/** The request hook script injected into allowed html pages, as last loaded from its Gecko channel; empty until then. */
internal object HookScriptHolder {
    @Volatile
    var hookScript: String = ""
}
