// Stand-in for the Spark hybrid container SDK (outside SDK, no registry serves it): the members
// the app calls, under the names its code uses; a plain stand-in, since the container renders
// nothing here.
package com.bytedance.hybrid.spark.api

import com.bytedance.lynx.hybrid.f_2

/** Adjusts a kit's init params before the kit view is built. */
interface a_2 {
    fun j0(kitInitParam: f_2)
}
