package app.common.base.coins.page

import android.net.Uri

/**
 * How the coins or ticket web page is opened; [resolveUrl] adds the set values to the page URL.
 */
data class CoinsPageParams(
    val fromPage: String? = null,
    val autoShow: Boolean = true,
    val fromCoinsDialog: Boolean = false,
    val isNewUser: Boolean = false
) {
    fun resolveUrl(url: String): String {
        val builder = Uri.parse(url).buildUpon()
        fromPage?.let { builder.appendQueryParameter("from_page", it) }
        if (!autoShow) builder.appendQueryParameter("auto_show", "0")
        if (fromCoinsDialog) builder.appendQueryParameter("from_coins_dialog", "1")
        if (isNewUser) builder.appendQueryParameter("is_new_user", "1")
        return builder.build().toString()
    }
}
