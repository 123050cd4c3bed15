// Stand-in for the Lynx hybrid kit SDK (outside SDK, no registry serves it; a container that renders
// nothing here): the members the app's Lynx start-up task calls, under the names its code uses.
package hybrid

import com.bytedance.lynx.hybrid.c_2

/** The kit's configuration, and the block the kit runs before its first prefetch. */
object HybridInitializer {
    @JvmField
    var hybridConfig: c_2? = null

    @JvmField
    var prepareBlock: (() -> Unit)? = null
}
