// Stand-in for the Spark hybrid container SDK (outside SDK, no registry serves it): the members
// the app calls, under the names its code uses; a plain stand-in, since the container renders
// nothing here.
package com.bytedance.lynx.hybrid

import android.content.Context
import app.common.ForestBaseConfig
import app.common.HybridKitView
import com.bytedance.lynx.hybrid.param.HybridContext

object HybridKit {
    /**
     * Builds the Lynx kit view for [url] with the init params of [hybridContext], telling
     * [lifeCycle] before and after; the view loads [url] when its load() is called.
     */
    @JvmStatic
    fun a(url: String, hybridContext: HybridContext, context: Context, lifeCycle: ForestBaseConfig?): HybridKitView {
        lifeCycle?.onPreKitCreate()
        val params = hybridContext.g as? LynxKitInitParams ?: LynxKitInitParams()
        val view = LynxKitView(context, params).also {
            it.kitLifeCycle = lifeCycle
            it.loadUrl = url
        }
        lifeCycle?.onPostKitCreated(view)
        return view
    }
}
