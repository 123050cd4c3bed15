/*
 * Implements LynxApi by turning a page map's "channel" and "bundle" entries into a Lynx url
 * through LynxUrlHelper, then either building a LynxCard or starting the full-screen activity.
 * getLynxContentView builds a card through getLynxOrigin and returns its loaded view at once. The
 * map-based launchFullScreen resolves the url the same way and delegates to the explicit overload.
 * setBridgeInfoList only stores the list in a shared registry.
 */
package com.ss.android.components_impl.lynx_impl

import android.content.Context
import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.bytedance.lynx.hybrid.bridge.legacy.BridgeInfo
import com.ss.android.components_api.lynx_api.LynxApi
import com.ss.commonbusiness.context.BaseActivity
import lib.common.base.CoroutineUtils
import lib.common.base.components.lynx.api.LynxOrigin
import lib.common.base.hybrid.lynx.BridgeInfoRegistry
import lib.common.base.hybrid.lynx.url.LynxUrlHelper
import org.json.JSONObject

class LynxImpl : LynxApi {
    override fun getLynxContentView(
        host: LifecycleOwner?,
        context: Context,
        lynxPageMap: Map<String, Any>,
        extraData: String,
        bridgeInfoList: List<BridgeInfo>?,
    ): View? {
        return getLynxOrigin(host, context, lynxPageMap, extraData, bridgeInfoList).getView()
    }

    override fun getLynxOrigin(
        host: LifecycleOwner?,
        context: Context,
        lynxPageMap: Map<String, Any?>,
        extraData: String,
        bridgeInfoList: List<BridgeInfo>?,
    ): LynxOrigin {
        // A missing or null entry becomes an empty string, and any other value is stringified, so
        // a bundle of 12 becomes "12".
        val channel = lynxPageMap["channel"]?.toString() ?: ""
        val bundle = lynxPageMap["bundle"]?.toString() ?: ""
        val url = LynxUrlHelper.builder.buildUrl(channel, bundle)
        // Adds the hosting page id to the initial data when opened from a BaseActivity
        val finalData = if (context is BaseActivity) {
            // A null page id skips the merge and the original extraData is used unchanged.
            context.currentPageId()
                ?.let { mapOf("targetPageId" to it) }
                ?.let { params ->
                    try {
                        // extraData must parse as a JSON object; an empty string or other
                        // non-object text throws, and the catch falls back to the untouched
                        // extraData.
                        val initDataJson = JSONObject(extraData)
                        for (entry in params.entries) {
                            // Each entry is merged with CoroutineUtils.putJsonEntry using "data",
                            // so the result is the re-serialized object, not the original text.
                            CoroutineUtils.putJsonEntry(initDataJson, entry, "data")
                        }
                        initDataJson.toString()
                    } catch (e: Exception) {
                        extraData
                    }
                }
            ?: extraData
        } else {
            extraData
        }

        // The card gets the bridge list passed in here, independent of the list stored by
        // setBridgeInfoList.
        return LynxCard(host, context, url, channel, bundle, finalData ?: "", bridgeInfoList)
    }

    override fun getLynxUrl(channel: String, bundle: String) =
        LynxUrlHelper.builder.buildUrl(channel, bundle)

    override fun launchFullScreen(
        context: Context,
        url: String,
        channel: String,
        bundle: String,
        initData: String,
        noTransParent: Boolean,
        showLoadingAuto: Boolean,
        intentExtra: Map<String, String>?,
    ) {
        BaseLynxFullScreenActivity.launch(
            context,
            url,
            channel,
            bundle,
            initData,
            noTransParent,
            showLoadingAuto,
            intentExtra
        )
    }

    override fun setBridgeInfoList(bridgeInfoList: List<BridgeInfo>?) {
        // The list is held globally in BridgeInfoRegistry, so a later call replaces it and null
        // clears it.
        BridgeInfoRegistry.bridgeInfoList = bridgeInfoList
    }

    override fun launchFullScreen(
        context: Context,
        lynxPageMap: Map<String, Any>,
        initData: String,
        noTransParent: Boolean,
        showLoadingAuto: Boolean,
        intentExtra: Map<String, String>?,
    ) {
        val channel: String = lynxPageMap["channel"]?.toString() ?: ""
        val bundle: String = lynxPageMap["bundle"]?.toString() ?: ""
        // The url is resolved exactly as in getLynxOrigin, so both entry points open the same page
        // for the same map.
        launchFullScreen(
            context,
            LynxUrlHelper.builder.buildUrl(channel, bundle),
            channel,
            bundle,
            initData,
            noTransParent,
            showLoadingAuto,
            intentExtra
        )
    }
}
