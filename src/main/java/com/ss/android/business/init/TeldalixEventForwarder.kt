/*
 * Wraps each global app log event as a NORMAL PTYApplogEvent holding only the tag and params JSON,
 * and hands it to c_2.b together with e_2.a.
 */
package com.ss.android.business.init

import com.bytedance.pitaya.api.c_2
import com.bytedance.pitaya.api.e_2
import com.bytedance.pitaya.api.bean.PTYApplogEvent
import com.bytedance.pitaya.api.bean.PTYApplogEventType
import com.ss.android.common.applog.GlobalEventCallback

/**
 * Forwards app log events to Teldalix.
 */
class TeldalixEventForwarder : GlobalEventCallback {
    /**
     * category, label, value, extValue and instantOnly are not passed on.
     */
    override fun onEvent(
        category: String?,
        tag: String,
        label: String?,
        value: Long,
        extValue: Long,
        instantOnly: Boolean,
        paramsJson: String?
    ) {
        c_2.b(
            e_2.a,
            PTYApplogEvent(tag, paramsJson, PTYApplogEventType.NORMAL)
        )
    }
}
