// Stand-in for the Spark hybrid container SDK (outside SDK, no registry serves it): the members
// the app calls, under the names its code uses; a plain stand-in, since the container renders
// nothing here.
package com.bytedance.lynx.spark.schema.model

/** Popup options: silentLoadType 1 or 2 loads the popup before it shows. */
class SparkPopupSchemaParam : AbsModel.AbsSparkPopupSchemaParam() {
    var silentLoadType: Int = 0
    private var keyboardStatusIgnored = false

    /** The popup then keeps its height when the keyboard shows or hides. */
    fun setIgnoreKeyboardStatusChange(ignore: Boolean) {
        keyboardStatusIgnored = ignore
    }
}
