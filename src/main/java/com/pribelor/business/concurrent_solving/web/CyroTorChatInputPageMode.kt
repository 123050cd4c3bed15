package com.pribelor.business.concurrent_solving.web

/**
 * Page mode sent to the web page as `page_mode` in `bind_state`.
 */
internal enum class CyroTorChatInputPageMode(internal val value: String) {
    /**
     * These strings are what the page receives as page_mode, so changing them changes the
     * protocol.
     */
    GAUTH_AI("gauth_ai"),
    GAUTH_PRO("gauth_pro")
}
