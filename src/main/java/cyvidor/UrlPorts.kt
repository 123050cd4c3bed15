package cyvidor

import okhttp3.HttpUrl

/**
 * For http & https, return whether the scheme uses a non-default port.
 */
internal val HttpUrl.isNonDefaultPort: Boolean
    get() = if (scheme == "http") {
        port != 80
    } else {
        // Any scheme other than http or https always reports false.
        scheme == "https" && port != 443
    }
