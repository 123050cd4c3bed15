// Stand-in for the Lynx hybrid kit SDK (outside SDK, no registry serves it; a container that renders
// nothing here): the members the app's Lynx start-up task calls, under the names its code uses.
package com.bytedance.lynx.hybrid.init

import android.content.Context
import com.zenlafen.tasm.LynxEnv
import com.zenlafen.tasm.behavior.Behavior

/**
 * The Lynx engine's set-up for the kit: whether it is on, its url processors, the behaviors
 * (elements) it registers, its settings, what runs on the environment once it is ready, its version.
 */
class a_2(
    @JvmField val a: Boolean,
    @JvmField val b: List<Any>,
    @JvmField val c: List<Behavior>,
    @JvmField val d: Map<String, Any>,
    @JvmField val e: ((LynxEnv) -> Unit)?,
    @JvmField val f: Int
) {
    /** Its builder, with the kit's defaults. */
    class a_3(context: Context) {
        @JvmField var a: Boolean = true
        @JvmField val b: MutableList<Any> = mutableListOf()
        @JvmField val c: MutableList<Behavior> = mutableListOf()
        @JvmField val d: MutableMap<String, Any> = mutableMapOf()
        @JvmField var e: ((LynxEnv) -> Unit)? = null
        @JvmField var f: Int = 2
    }
}
