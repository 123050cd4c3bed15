package com.ss.android.init.tasks

import bridge.BridgeAdapterScope
import app.common.ScopeProvider
import app.solvolio.SolvoLioRegistrar

class RegistryConfigProvider : ScopeProvider {
    /**
     * Each call builds a new scope with its own SolvoLioRegistrar, so nothing is shared between
     * callers.
     */
    override fun getScope(): BridgeAdapterScope {
        return BridgeAdapterScope().apply {
            registry = SolvoLioRegistrar()
        }
    }
}
