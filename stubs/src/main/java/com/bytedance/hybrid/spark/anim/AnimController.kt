// Stand-in for the Spark hybrid container SDK (outside SDK, no registry serves it): the members
// the app calls, under the names its code uses; a plain stand-in, since the container renders
// nothing here.
package com.bytedance.hybrid.spark.anim

/** Follows a container's enter animation: [a] is told when it runs and when it is done. */
class AnimController {
    enum class AnimProcessType { DOING, DONE }

    var processType: AnimProcessType? = null
        private set

    fun a(type: AnimProcessType) {
        processType = type
    }
}
