package com.bytedance.pumbaa.core.event.signal

import com.bytedance.pumbaa.common.business.SignalCenter

/**
 * The page stack that the host reports to SignalCenter under "pl_page_stack", read on every call
 * (GlobalContext's "pl_page_stack" field).
 */
internal object PageStackSignal : Function0<String> {
    override fun invoke(): String {
        return SignalCenter.getSignalValue("pl_page_stack")
    }
}
