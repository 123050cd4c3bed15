// Stand-in for the Spark hybrid container SDK (outside SDK, no registry serves it): the members
// the app calls, under the names its code uses; a plain stand-in, since the container renders
// nothing here.
package com.bytedance.lynx.spark.schema.model

import android.content.Context
import com.bytedance.hybrid.spark.util.h_2

/**
 * Popup options: silentLoadType 1 or 2 loads the popup before it shows; where it sits (gravity),
 * its width in dp (0: none given), its corner radius in pixels, whether a mask dims what is
 * behind it, how it enters and how long it takes to.
 */
class SparkPopupSchemaParam : AbsModel.AbsSparkPopupSchemaParam() {
    var silentLoadType: Int = 0
    var gravity: String = "bottom"
    var width: Int = 0
    var radius: Float = 0f
    var showMask: Boolean = true
    var transitionAnimation: String = "bottom"
    var resizeDuration: Long = 300

    fun getRealGravity(context: Context): String = gravity

    /** The width in the context's pixels; 0 when none is given. */
    fun getRealWidth(context: Context): Int = if (width > 0) h_2.a(width.toDouble(), context) else width

    fun getRealTransitionAnimation(context: Context): String = transitionAnimation

    fun getResizeDurationInMillSeconds(): Long = resizeDuration
    private var keyboardStatusIgnored = false

    /** The popup then keeps its height when the keyboard shows or hides. */
    fun setIgnoreKeyboardStatusChange(ignore: Boolean) {
        keyboardStatusIgnored = ignore
    }
}
