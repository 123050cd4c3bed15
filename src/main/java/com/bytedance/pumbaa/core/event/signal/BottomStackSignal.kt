/*
 * Reads the pl_btm_stack value from SignalCenter; GlobalContext registers it as a lazy
 * string-array field.
 */
package com.bytedance.pumbaa.core.event.signal

import com.bytedance.pumbaa.common.business.SignalCenter

internal object BottomStackSignal : Function0<String> {
    override fun invoke(): String {
        return SignalCenter.getSignalValue("pl_btm_stack")
    }
}
