// Stand-in for the Spark hybrid container SDK (outside SDK, no registry serves it): the members
// the app calls, under the names its code uses; a plain stand-in, since the container renders
// nothing here.
package com.bytedance.lynx.hybrid.utils

/** The named points of a container's opening that are timed. */
object SparkTiming {
    const val PREPARE_OUTSIDE_CONTAINER_START = "prepare_outside_container_start"
    const val CREATE_SPARK_START = "create_spark_start"
}
