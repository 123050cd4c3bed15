/*
 * Turns typed text into a URL under the given scheme and opens it through RouteBuilder with the
 * toolbar extra set to true.
 */
package com.ss.android.business.debug

import android.net.Uri
import androidx.appcompat.widget.AppCompatEditText
import router.RouteBuilder
import java.net.URLEncoder

class EditOpenUrlAction(private val fragment: DebugFragment, private val scheme: String) :
    (AppCompatEditText) -> Unit {
    override fun invoke(editText: AppCompatEditText) {
        // An empty or null field returns early; whitespace-only text still passes and is trimmed
        // below.
        val path = editText.text?.takeIf { it.isNotEmpty() } ?: return
        val pathString = path.toString().trim()
        val url = when {
            pathString.startsWith(scheme) -> {
                Uri.parse(pathString)
            }
            pathString.startsWith("http") -> {
                if (pathString.contains("h5.sample.example")) {
                    Uri.parse(scheme + "halfWebview?url=" + URLEncoder.encode(pathString, "UTF-8"))
                } else {
                    Uri.parse(scheme + "webview?url=" + URLEncoder.encode(pathString, "UTF-8"))
                }
            }
            else -> {
                // Any other text is appended to the scheme unchanged.
                Uri.parse(scheme + pathString)
            }
        }
        fragment.lifecycleActivity?.also { activity ->
            val builder = RouteBuilder.buildRoute(activity, url.toString())
            builder.intent.putExtra("intent_key_show_toolbar", true)
            builder.open()
        }
    }
}
