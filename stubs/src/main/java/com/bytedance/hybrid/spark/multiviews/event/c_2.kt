// Stand-in for the Spark hybrid container SDK (outside SDK, no registry serves it): the members
// the app calls, under the names its code uses; a plain stand-in, since the container renders
// nothing here.
package com.bytedance.hybrid.spark.multiviews.event

import java.util.concurrent.CopyOnWriteArrayList

/** The subscriptions a kit view keeps in its hybrid context ([a]). */
class c_2(list: MutableList<b_2>?) {
    @JvmField
    val a: MutableList<b_2> = list ?: CopyOnWriteArrayList()
}
