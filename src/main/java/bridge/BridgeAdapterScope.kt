package bridge

import hybrid2.ForestLoader

/** A [Scope] whose registrar is set by its provider. */
class BridgeAdapterScope : Scope {
    override var registry: ForestLoader? = null
}
