// Stand-in for the Lynx hybrid kit SDK (outside SDK, no registry serves it; a container that renders
// nothing here): the members the app's Lynx start-up task calls, under the names its code uses.
package hybridservice

import android.content.Context

/** Loads the kit's services once; the services themselves are the kit's and not rebuilt. */
object HybridServiceLoader {
    @Volatile
    var loaded = false
        private set

    @JvmStatic
    fun load(context: Context?) {
        loaded = true
    }
}
