package com.bytedance.bpea.entry.common

import com.bytedance.bpea.basics.BPEAException
import kb.CertContext

/** Runs a guarded call only under a cert that carries a token; else refuses it. */
object BaseAuthEntry {
    const val ERROR_NO_CERT = -1

    @JvmStatic
    fun <T> checkAndInvoke(context: CertContext, action: () -> T): T {
        if (context.cert?.certToken().isNullOrEmpty()) {
            throw BPEAException(ERROR_NO_CERT, "no cert for ${context.entryToken}")
        }
        return action()
    }
}
