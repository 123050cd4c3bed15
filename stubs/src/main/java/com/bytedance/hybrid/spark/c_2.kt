// Stand-in for the Spark hybrid container SDK (outside SDK, no registry serves it): the members
// the app calls, under the names its code uses; a plain stand-in, since the container renders
// nothing here.
package com.bytedance.hybrid.spark

/** What a silently loaded popup does once loaded when it is to stay hidden: nothing. */
class c_2 : Runnable {
    override fun run() {}
}
