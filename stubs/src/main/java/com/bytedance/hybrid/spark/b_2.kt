// Stand-in for the Spark hybrid container SDK (outside SDK, no registry serves it): the members
// the app calls, under the names its code uses; a plain stand-in, since the container renders
// nothing here.
package com.bytedance.hybrid.spark

import com.bytedance.hybrid.spark.api.x_2
import com.bytedance.hybrid.spark.api.y_2

/** The app's global Spark config: defaults ([a]), title bar ([e]) and status views ([f]). */
interface b_2 {
    fun a(): h_2.b_2
    fun b()
    fun c()
    fun d()
    fun e(): y_2
    fun f(): x_2
    fun g()
}
