// Stand-in for the privacy SDK's entry handler (not served by any registry): told when a guarded
// call begins and ends. The SDK's monitors that would listen are not rebuilt, so nothing is told.
package com.bytedance.bpea.entry.common

import kb.InvokeScope
import kb.CertContext

class EntryHandler {
    fun onEnter(context: CertContext, scope: InvokeScope) = Unit

    fun onExit(context: CertContext, scope: InvokeScope) = Unit

    companion object {
        @JvmField
        val shared = EntryHandler()
    }
}
