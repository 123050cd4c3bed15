// Stand-in for the Spark hybrid container SDK (outside SDK, no registry serves it): the members
// the app calls, under the names its code uses; a plain stand-in, since the container renders
// nothing here.
package com.bytedance.hybrid.spark.api

/** The page callbacks registered on a context. */
class d0_2(@JvmField val a: MutableList<p_2>)
