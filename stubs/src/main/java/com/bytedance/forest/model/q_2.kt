// Stand-in for the Spark hybrid container SDK (outside SDK, no registry serves it): the members
// the app calls, under the names its code uses; a plain stand-in, since the container renders
// nothing here.
package com.bytedance.forest.model

/** A resource request's options; [a] is the scene (0: a page template). */
class q_2(@JvmField val a: Int)
