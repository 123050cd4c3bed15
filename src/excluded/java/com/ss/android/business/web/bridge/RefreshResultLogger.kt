/*
 * Writes the status code and description of a page-refresh script load to the error log.
 */
package com.ss.android.business.web.bridge

import logging.AppLogger
import com.bytedance.sdk.bridge.js.spec.IJsLoadUrlResult

class RefreshResultLogger(): IJsLoadUrlResult {
    override fun loadUrlResult(rawStatusCode: Int, rawDesc: String?) {
        AppLogger.e("CommonJsBridgeEvent", "event:app.notifyPageRefresh status:$rawStatusCode  $rawDesc")
    }
}
