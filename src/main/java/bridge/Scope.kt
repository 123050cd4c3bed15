package bridge

import hybrid2.ForestLoader

/** A kit's bridge scope: the registrar that registers the bridge methods on each kit view the kit builds. */
interface Scope {
    val registry: ForestLoader?
}
