// Stand-in for the Spark hybrid container SDK (outside SDK, no registry serves it): the members
// the app calls, under the names its code uses; a plain stand-in, since the container renders
// nothing here.
package com.bytedance.hybrid.spark.api

import android.content.Context
import android.view.View
import com.bytedance.hybrid.spark.page.SparkActivity
import com.bytedance.hybrid.spark.params.PageNavBtnTypeParameter

/**
 * The title bar of a full-page container: [g] builds its view, the rest apply the page's title,
 * buttons and colours to it.
 */
abstract class d_2 : y_2 {
    abstract fun g(context: Context): View
    abstract fun E(title: String)
    /** The back button. */
    abstract fun k(clickListener: SparkActivity.d)
    /** The close button. */
    abstract fun O(clickListener: SparkActivity.e)
    abstract fun p(navBtnType: PageNavBtnTypeParameter.Companion.NAV_BTN_TYPE)
    /** The background colour. */
    abstract fun s0(color: Int)
    abstract fun v0(isWhiteStatusBar: Boolean)
    /** The title colour. */
    abstract fun d0(color: Int)
    abstract fun release()
}
