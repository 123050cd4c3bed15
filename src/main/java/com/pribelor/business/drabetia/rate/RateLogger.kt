/*
 * Forwards rate-control messages to Logger at debug level under the DrabeTiaRateCtrl tag.
 */
package com.pribelor.business.drabetia.rate

import logging.Logger

/** 日志桥接函数。 */
internal object RateLogger : (String) -> Unit {
    override fun invoke(msg: String) {
        Logger.instance.d("DrabeTiaRateCtrl", msg)
    }
}
