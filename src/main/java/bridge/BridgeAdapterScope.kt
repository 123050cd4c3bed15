package bridge

import hybrid2.ForestLoader

/** The bridge scope a registry config provider hands the hybrid kit, with the registrar it sets. */
class BridgeAdapterScope : Scope {
    override var registry: ForestLoader? = null
}
