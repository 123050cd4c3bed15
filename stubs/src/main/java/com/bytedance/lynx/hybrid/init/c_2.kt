// Stand-in for the Lynx hybrid kit SDK (outside SDK, no registry serves it; a container that renders
// nothing here): the members the app's Lynx start-up task calls, under the names its code uses.
package com.bytedance.lynx.hybrid.init

/** The Lynx set-up's debug switch. */
object c_2 {
    @JvmField
    var a: Boolean = false
}
