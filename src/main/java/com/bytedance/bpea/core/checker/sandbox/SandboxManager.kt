package com.bytedance.bpea.core.checker.sandbox

import kb.CertContext

/**
 * The privacy sandbox's side of a guarded call: just before the call runs, its context is marked
 * with whether the sandbox is active, so that the call's readers know it ran under the sandbox.
 */
object SandboxManager {
    fun prepare(context: CertContext) {
        context.addParam("sandbox", com.bytedance.privacy.sandbox.SandboxManager.isActivated())
    }
}
