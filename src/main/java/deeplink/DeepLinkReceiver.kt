package deeplink

import android.net.Uri

/** A page that says whether it takes an incoming deep link. */
interface DeepLinkReceiver {
    fun acceptUri(uri: Uri): Boolean
}
