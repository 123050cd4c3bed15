/*
 * Contract for an SDUI kit service that is registered through IHybridInnerAutoService. It covers
 * view checks, schema and init data setup, creation of init params, a view provider, kit startup
 * and a readiness check.
 */
package com.bytedance.hybrid.common.autoservice

import common.ChatInputMedia
import com.bytedance.hybrid.spark.api.VoicePermissionRequester
import com.bytedance.lynx.hybrid.HybridSchemaHost
import com.bytedance.lynx.hybrid.autoservice.IHybridInnerAutoService
import com.bytedance.lynx.hybrid.param.HybridContext
import com.bytedance.lynx.hybrid.param.HybridSchemaParam
import hybrid.KitFactory
import org.json.JSONObject

interface ISDUIAPI : IHybridInnerAutoService {

    fun isSDUIView(
        view: ChatInputMedia?
    ): Boolean

    fun setHybridSchemaParams(
        kitInitParam: HybridSchemaHost?,
        hybridSchemaParam: HybridSchemaParam
    )

    fun setInitData(
        kitInitParam: HybridSchemaHost,
        jsonObject: JSONObject,
    )

    /**
     * This method and getSduiKitViewProvider may both return null, as the default implementation
     * always does, so callers must handle a missing result.
     */
    fun getOrCreateSDUIKitInitParams(
        hybridContext: HybridContext,
        realUrl: String,
        progressProvider: VoicePermissionRequester?,
        showProgressBarInAllPage: Boolean
    ): HybridSchemaHost?

    fun getSduiKitViewProvider(): KitFactory<*>?

    fun initSDUIKit()

    fun sduiKitReady(): Boolean
}
