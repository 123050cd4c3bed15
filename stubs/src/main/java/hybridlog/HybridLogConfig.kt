// Stand-in for the Lynx hybrid kit SDK (outside SDK, no registry serves it; a container that renders
// nothing here): the members the app's Lynx start-up task calls, under the names its code uses.
package hybridlog

/** Whether the kit logs in debug mode. */
object HybridLogConfig {
    @JvmField
    var debug: Boolean = false
}
