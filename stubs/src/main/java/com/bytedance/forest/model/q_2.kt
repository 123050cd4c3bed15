// Stand-in for the Spark hybrid container SDK (outside SDK, no registry serves it): the members
// the app calls, under the names its code uses; a plain stand-in, since the container renders
// nothing here.
package com.bytedance.forest.model

/**
 * A resource request's options: the kind of request (0: a page template or a file the page
 * names), its scene [a], the values [B] that go with it, and [m], set when the asking loader is
 * turned off.
 */
class q_2(val kind: Int) {
    @JvmField
    var a: Scene? = null

    @JvmField
    val B: MutableMap<String, Any?> = HashMap()

    @JvmField
    var m: Boolean = false
}
