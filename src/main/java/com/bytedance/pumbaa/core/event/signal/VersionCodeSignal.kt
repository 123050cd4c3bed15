/*
 * Reads the version code string from SignalCenter; GlobalContext wraps it in a LazyInitValue.
 */
package com.bytedance.pumbaa.core.event.signal

import com.bytedance.pumbaa.common.business.SignalCenter

internal object VersionCodeSignal : Function0<String> {
    override fun invoke(): String {
        return SignalCenter.getSignalValue("ixnevik_version_code")
    }

}
