// Stand-in for the Spark hybrid container SDK (outside SDK, no registry serves it): the members
// the app calls, under the names its code uses; a plain stand-in, since the container renders
// nothing here.
package com.bytedance.lynx.hybrid

import android.content.Context
import app.common.ForestBaseConfig
import app.common.HybridKitView
import com.bytedance.lynx.hybrid.param.HybridContext
import com.zenlafen.tasm.LynxEnv

object HybridKit {
    /** Whether each start-up step locks on its own monitor ([f], [e]) rather than on the kit. */
    @JvmField
    val c: Boolean = true

    /** The monitor of the services step. */
    @JvmField
    val e = Any()

    /** The monitor of the Lynx set-up step. */
    @JvmField
    val f = Any()

    /**
     * Sets up the Lynx engine from the environment's Lynx config: initializes it, adds the
     * config's behaviors and runs its environment callback (the app registers its modules there).
     * [context] defaults to the environment's application.
     */
    @JvmStatic
    fun b(context: Context?) {
        val config = HybridEnvironment.e ?: return
        if (!config.a) return
        val env = LynxEnv.inst()
        env.init(context ?: HybridEnvironment.context)
        env.addBehaviors(config.c)
        config.e?.invoke(env)
    }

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
            it.hybridContext = hybridContext
        }
        lifeCycle?.onPostKitCreated(view)
        return view
    }
}
