// Stand-in for the Spark hybrid container SDK (outside SDK, no registry serves it): the members
// the app calls, under the names its code uses; a plain stand-in, since the container renders
// nothing here.
package com.bytedance.lynx.spark.schema.model

/** Holder of the page and popup schema option bases. */
class AbsModel {
    open class AbsSparkPageSchemaParam : SparkSchemaParam() {
        var transNavigationBar: Boolean = false
    }

    open class AbsSparkPopupSchemaParam : SparkSchemaParam() {
        var transStatusBar: Boolean = false
        var transNavigationBar: Boolean = false
    }
}
