// Stand-in for the Spark hybrid container SDK (outside SDK, no registry serves it): the members
// the app calls, under the names its code uses; a plain stand-in, since the container renders
// nothing here.
package com.bytedance.lynx.hybrid.ssr

/** The server-side-rendering runtime of a container: the listeners of its hydration ([k]). */
class LynxSSRRuntime {
    @JvmField
    var k: List<Any> = emptyList()
}
