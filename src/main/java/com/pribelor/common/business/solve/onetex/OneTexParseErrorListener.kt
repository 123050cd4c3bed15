/*
 * Reports LaTeX parse failures from the engine. Each failure is written in full to the error log
 * and is also sent as a stability event. In that event the content and message pass through
 * sanitize, while the numeric code is sent unchanged. The runtime registers one instance when the
 * SDK initializes.
 */
package com.pribelor.common.business.solve.onetex

import com.edu.onetex.latex.LaTeXEngine
import com.welsato.common.track.LogParams
import com.ss.android.common.utility.extension.sanitize
import com.ss.commonbusiness.context.track.EventTracker
import logging.Logger

private const val LOG_TAG = "OneTexRuntime"

class OneTexParseErrorListener : LaTeXEngine.OnParseErrorListener {
    override fun onParseError(parseContent: String, errorMsg: String, errorCode: Int) {
        Logger.e(LOG_TAG, "onParseError : $parseContent, $errorMsg, $errorCode")
        EventTracker.logEventWithParams(
            "dev_feature_stability",
            LogParams().apply {
                put("type", "one_tex_parse_error")
                put("content", parseContent.sanitize())
                put("error_message", errorMsg.sanitize())
                put("error_code", errorCode)
            },
            false
        )
    }
}
