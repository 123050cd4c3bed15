// Stand-in for the Spark hybrid container SDK (outside SDK, no registry serves it): the members
// the app calls, under the names its code uses; a plain stand-in, since the container renders
// nothing here.
package com.bytedance.lynx.spark.schema.model

/** Page options: whether the page draws under a see-through status bar, and then keeps its title bar. */
class SparkPageSchemaParam : AbsModel.AbsSparkPageSchemaParam() {
    var transStatusBar: Boolean = false
    var showNavBarInTransStatusBar: Boolean = false
}
