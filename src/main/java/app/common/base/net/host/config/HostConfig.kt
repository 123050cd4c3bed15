package app.common.base.net.host.config

import com.ss.android.business.web.page.WebUrls

/** Where the app's web pages are served from. */
class HostConfig private constructor() {
    companion object {
        val instance: HostConfig by lazy { HostConfig() }
    }

    /** The web pages' base URL, ending in "/". */
    fun baseUrl(): String = WebUrls.getWebBaseUrl()
}
