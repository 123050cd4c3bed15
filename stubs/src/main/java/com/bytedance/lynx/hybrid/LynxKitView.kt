// Stand-in for the Spark hybrid container SDK (outside SDK, no registry serves it): the members
// the app calls, under the names its code uses; a plain stand-in, since the container renders
// nothing here.
package com.bytedance.lynx.hybrid

import android.content.Context
import android.view.View
import com.bytedance.hybrid.spark.api.b_2
import com.zenlafen.tasm.LynxView
import kit.KitView

/** A Lynx kit view: the page shows in a LynxView with its init params; [lifeCycle] hears its load. */
class LynxKitView(context: Context, val params: LynxKitInitParams) : KitView(context) {
    override val view: View = LynxView(context)

    @JvmField
    var lifeCycle: b_2? = null

    override fun u(url: String) {
        super.u(url)
        lifeCycle?.onLoadStart(this, url)
    }
}
