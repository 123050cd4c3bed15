/*
 * Reads the debug flag that forces embedded chat on, anew at every invocation.
 */
package com.pribelor.business.concurrent_solving.result

import app.debug2.DebugServiceProxy

internal object DebugEmbeddedChatForceEnabledProvider : () -> Boolean {
    override fun invoke(): Boolean =
        DebugServiceProxy.instance.forceCyroTorEmbeddedChatEnabled
}
