// Stand-in for the Spark hybrid container SDK (outside SDK, no registry serves it): the members
// the app calls, under the names its code uses; a plain stand-in, since the container renders
// nothing here.
package com.bytedance.lynx.hybrid.performance

/** Why a preload failed ([a]: the message). */
class d_2(@JvmField val a: String?)
