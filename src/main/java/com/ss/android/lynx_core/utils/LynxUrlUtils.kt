/*
 * Helpers for Lynx addresses: put a page id into a JSON payload, build and parse Gecko bundle
 * paths of the form prefix/channel/bundle from Lynx settings, and append a query flag.
 */
package com.ss.android.lynx_core.utils

import android.content.Context
import android.net.Uri
import com.ss.android.components_api.gecko_api.GeckoDelegate
import com.ss.android.infrastructure.settings.IAppSettings
import com.ss.commonbusiness.context.BaseActivity
import org.json.JSONObject
import app.settings.SettingsManager

//用于处理 lynxUrl 相关的工具
object LynxUrlUtils {
    private const val DEFAULT_FLAG = 0

    /**
     * The url text is parsed as JSON. When the context is a BaseActivity with a page title,
     * targetPageId is added to the data object, which is created if absent, unless that key is
     * already there. A null url stays null, and text that is not JSON is returned unchanged.
     */
    fun addTargetPageId(context: Context, url: String?): String? {
        val pageTitle = (context as? BaseActivity)?.getPageTitle()
        if (pageTitle == null) {
            return url
        } else {
            return url?.let {
                try {
                    val data = mapOf("targetPageId" to pageTitle)
                    val obj = JSONObject(url)
                    data.forEach { (k, v) ->
                        val params = obj.optJSONObject("data") ?: JSONObject().also {
                            obj.put("data", it)
                        }
                        if (!params.has(k)) {
                            params.put(k, v)
                        }
                        obj.put("data", params)
                    }
                    return@let obj.toString()
                } catch (ex: Exception) {
                    return@let url
                }
            }
        }
    }

    /**
     * The base is geckoBoe under Gecko debug and geckoOnline otherwise. For example, base B,
     * prefix p, channel c and bundle b give Bp/c/b.
     */
    fun buildBundlePath(channel: String, bundle: String): String {
        val lynxSettings = SettingsManager.getSettings(IAppSettings::class.java).lynxSettings()
        return SettingsManager.getSettings(IAppSettings::class.java).lynxSettings().run {
            if (GeckoDelegate.isGeckoDebug()) geckoBoe else geckoOnline
        } + //根据isDebug(),选择线上或者线下
            lynxSettings.geckoPrefix + "/" + channel + "/" + bundle
    }

    /**
     * Reverses buildBundlePath on the URL path. With prefix "p" and path "/x/p/ch/main.js", start
     * lands after "p/", and "ch/main.js" splits at its last slash into ("ch", "main.js"). A deeper
     * rest such as "a/b/main.js" gives channel "a/b". A missing prefix, nothing after it, no slash
     * or a trailing slash gives an empty pair.
     */
    fun parseChannelAndBundle(url: String): Pair<String, String> {
        val uri = Uri.parse(url)
        val path = uri.path ?: return "" to ""
        val geckoPrefix = SettingsManager.getSettings(IAppSettings::class.java).lynxSettings().geckoPrefix
        val prefixIndex = path.indexOf(geckoPrefix)
        val start = if (prefixIndex < DEFAULT_FLAG) -1 else prefixIndex + geckoPrefix.length + 1
        if (start < DEFAULT_FLAG || start >= path.length) {
            return "" to ""
        }
        val channelBundlePath = path.substring(start)
        val split = channelBundlePath.lastIndexOf("/")
        if (split < DEFAULT_FLAG || split >= channelBundlePath.length - 1) {
            return "" to ""
        }
        return channelBundlePath.substring(DEFAULT_FLAG, split) to channelBundlePath.substring(
            split + 1
        )
    }

    /**
     * Appends dynamic=3 to the query and keeps the existing parameters.
     */
    fun withDynamicParam(url: String): Uri {
        val uri = Uri.parse(url)
        return uri.run {
            buildUpon().appendQueryParameter(
                "dynamic",
                "3"
            ).build()
        }
    }
}
