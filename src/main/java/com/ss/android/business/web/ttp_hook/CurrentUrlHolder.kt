package com.ss.android.business.web.ttp_hook

import java.util.concurrent.atomic.AtomicReference

/** The page url (without its query) a hooked WebView last loaded; proxied requests name it. */
internal object CurrentUrlHolder {
    val currentUrl = AtomicReference("")
}
