// Stand-in for the Spark hybrid container SDK (outside SDK, no registry serves it): the members
// the app calls, under the names its code uses; a plain stand-in, since the container renders
// nothing here.
package com.bytedance.hybrid.spark

import androidx.fragment.app.FragmentActivity
import com.bytedance.hybrid.spark.page.SparkPopup

/** Shows a silently loaded popup once it has loaded, unless its activity is gone. */
class d_2(
    private val popup: SparkPopup,
    private val activity: FragmentActivity,
    private val tag: String,
) : Runnable {
    override fun run() {
        if (!activity.isFinishing && !activity.isDestroyed && !popup.isAdded) {
            popup.m0(activity.supportFragmentManager, tag)
        }
    }
}
