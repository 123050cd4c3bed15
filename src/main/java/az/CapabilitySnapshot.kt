package az

/**
 * Which RenderKit components a registry held when an installation was captured, under the
 * registry's identity ("global" or "builder-<id>"). The Lynx version is filled in afterwards; once
 * a known version is recorded the snapshot is [frozen] and no later install changes it.
 */
class CapabilitySnapshot(
    val registryIdentity: String,
    val markdownInstalled: Boolean,
    val markdownAdapterInstalled: Boolean,
    val formulaInstalled: Boolean,
    val mermaidInstalled: Boolean,
    val resvgInstalled: Boolean,
) {
    @Volatile
    var lynxVersion: String = "unknown"

    @Volatile
    var frozen: Boolean = false

    companion object {
        /** A registry with no RenderKit component. */
        @JvmField
        val EMPTY = CapabilitySnapshot("none", false, false, false, false, false)
    }
}
