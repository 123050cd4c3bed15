// Stand-in for the Spark hybrid container SDK (outside SDK, no registry serves it): the members
// the app calls, under the names its code uses; a plain stand-in, since the container renders
// nothing here.
package com.bytedance.lynx.hybrid.performance

import android.content.Context
import com.bytedance.lynx.hybrid.param.HybridContext

/**
 * A preload config: its business tag ([a]), whether it is on ([k]), how many views it keeps ([l])
 * and for how long ([m], -1: no limit), how schemas match ([f]) and how a view is built ([n]).
 */
class e_2 {
    @JvmField
    var a: String = ""

    @JvmField
    var k: Boolean = false

    @JvmField
    var l: Int = 1

    @JvmField
    var m: Int = -1

    @JvmField
    var f: ((String, String) -> Boolean)? = null

    @JvmField
    var n: ((Context, String, HybridContext?) -> Any?)? = null

    /** Whether a preloaded view is dropped when memory runs low. */
    @JvmField
    var e: Boolean = true

    /** Whether a preloaded view may be reused more than once. */
    @JvmField
    var d: Boolean = false
}
