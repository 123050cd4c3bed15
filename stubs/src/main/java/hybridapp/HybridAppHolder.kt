// Stand-in for the Lynx hybrid kit SDK (outside SDK, no registry serves it; a container that renders
// nothing here): the members the app's Lynx start-up task calls, under the names its code uses.
package hybridapp

import android.app.Application

/** The application the kit runs in. */
object HybridAppHolder {
    @JvmField
    var context: Application? = null
}
