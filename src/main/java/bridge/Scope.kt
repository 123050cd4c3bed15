package bridge

import hybrid2.ForestLoader

/** What the hybrid kit sets up a page's bridge with: the registrar that adds the page's bridge methods. */
interface Scope {
    val registry: ForestLoader?
}
