/*
 * Bridge methods for a page shown in a popup: popWindow closes a named page or, failing that, the
 * adapter's popup, and view.openPage hands navigation to CommonJsbEvent.handleOpenPage along with
 * a lambda that can close the popup. Both methods are SYNC and return their result directly.
 */
package com.ss.android.common_business.cross_platform.adapter.jsb

import com.bytedance.sdk.bridge.annotation.BridgeContext
import com.bytedance.sdk.bridge.annotation.BridgeMethod
import com.bytedance.sdk.bridge.annotation.BridgeParam
import com.bytedance.sdk.bridge.model.BridgeResult
import com.bytedance.sdk.bridge.model.IBridgeContext
import com.ss.android.business.web.bridge.CommonJsbEvent
import com.ss.android.common_business.cross_platform.adapter.popup.EhiSparkPopupAdapter
import logging.Logger
import org.json.JSONObject

class EhiSparkPopupSingleJsb (val adapter: EhiSparkPopupAdapter) {
    @BridgeMethod(
        value = "popWindow", sync = "SYNC"
    )
    fun popWebview(
        @BridgeParam(value = "targetPageId", required = false)
        targetPageId: String? = null,
        @BridgeContext bridgeContext: IBridgeContext
    ) : BridgeResult {
        Logger.i("CommonJsBridgeEvent", "jsb call popView")
        // The popup is closed when no targetPageId is given or when finishPageByName returns false
        // for it, so an unknown id still closes the popup. Success is returned on every path.
        if (targetPageId != null && CommonJsbEvent.finishPageByName(targetPageId)) {
            Logger.i("CommonJsBridgeEvent", "close page success by pageId $targetPageId")
        } else {
            adapter.safeClosePopup()
        }
        return BridgeResult.createSuccessResult()
    }

    @BridgeMethod(
        value = "view.openPage", sync = "SYNC"
    )
    /**
     * Absent parameters fall back to type 0, an empty url and null for targetPageId and extraMap
     * before the call reaches handleOpenPage.
     */
    fun openPage(
        @BridgeContext bridgeContext: IBridgeContext,
        @BridgeParam(value = "type", required = false)
        type: Int = 0,
        @BridgeParam(value = "targetPageId", required = false)
        targetPageId: String? = null,
        @BridgeParam(value = "url", required = false)
        url: String = "",
        @BridgeParam(value = "extraMap", required = false)
        extraMap: JSONObject? = null
    ) : BridgeResult {
        Logger.i("CommonJsBridgeEvent", "jsb call view.openPage $url $url type $type extraMap $extraMap")
        // The trailing lambda closes this popup. handleOpenPage decides whether and when to call it,
        // and its result is returned as is.
        return CommonJsbEvent.handleOpenPage(
            extraMap = extraMap,
            url,
            type,
            bridgeContext,
            targetPageId,
        ) {
            adapter.safeClosePopup()
        }
    }
}
