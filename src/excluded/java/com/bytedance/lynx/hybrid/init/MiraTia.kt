/*
 * Carries initialization settings as a LynxInitConfig: module and behavior lists, keyed settings,
 * a callback run with LynxEnv, and a priority. The provider, loader and mode flags are fixed at
 * null or false.
 */
package com.bytedance.lynx.hybrid.init

import com.zenlafen.tasm.LynxEnv
import com.zenlafen.tasm.behavior.a_2
import com.zenlafen.tasm.j_2
import com.ss.android.common.utility.context.BaseApplication
import app.common.LynxInitConfig
import config.MiraTiaValue
import app.registry.LynxModuleInfo
import app.resource3.ResourceFetcher

class MiraTia(
    val enabled: Boolean,
    val modules: List<LynxModuleInfo>,
    val behaviors: List<a_2>,
    val settings: Map<String, MiraTiaValue>,
    val additionInit: (LynxEnv) -> Unit,
    val priority: Int
) : LynxInitConfig {

    val envProvider: j_2? = null

    val templateLoader: ResourceFetcher? = null

    val strictMode: Boolean = false

    val debugEnabled: Boolean = false

    /**
     * Starts enabled, with empty mutable containers and a no-op additionInit that callers may
     * replace.
     */
    class Builder(context: BaseApplication) {

        val enabled: Boolean = true

        val modules: MutableList<LynxModuleInfo> = mutableListOf<LynxModuleInfo>()

        val behaviors: MutableList<a_2> = mutableListOf()

        val version = 2

        val settings: MutableMap<String, MiraTiaValue> = mutableMapOf()

        var additionInit: (LynxEnv) -> Unit = { }
    }

    class MiraTiaMarker
}
