// Stand-in for the Spark hybrid container SDK (outside SDK, no registry serves it): the members
// the app calls, under the names its code uses; a plain stand-in, since the container renders
// nothing here.
package com.bytedance.lynx.spark.schema.model

/** The container options a Spark url's query gives. */
open class SparkSchemaParam {
    var hideLoading: Boolean = false
}
