package com.bytedance.bpea.entry.common

import com.bytedance.bpea.basics.BPEAException
import com.bytedance.bpea.core.checker.CorePowerProvider
import kb.CertContext

/**
 * Runs a guarded call only under a cert that carries a token; else refuses it. The call itself
 * runs through the BPEA checks (CorePowerProvider), which report it to the event center.
 */
object BaseAuthEntry {
    const val ERROR_NO_CERT = -1

    @JvmStatic
    fun <T> checkAndInvoke(context: CertContext, action: () -> T): T {
        if (context.cert?.certToken().isNullOrEmpty()) {
            throw BPEAException(ERROR_NO_CERT, "no cert for ${context.entryToken}")
        }
        @Suppress("UNCHECKED_CAST")
        return CorePowerProvider.check(context) { action() }.actionResult as T
    }
}
