package app.foreground2

import android.net.Uri

object UriUtils {
    /** [url] as a Uri; null gives the empty Uri. */
    fun parse(url: String?): Uri = Uri.parse(url.orEmpty())
}
