/*
 * Fallback implementation of ISDUIAPI marked with DowngradeImpl. Every method either does nothing
 * or returns false or null, so callers see no view as SDUI, a kit that never reports ready, and no
 * init params or view provider.
 */
package com.bytedance.hybrid.common.autoservice

import common.ChatInputMedia
import com.bytedance.hybrid.spark.api.VoicePermissionRequester
import com.bytedance.lynx.hybrid.HybridSchemaHost
import com.bytedance.lynx.hybrid.param.HybridContext
import com.bytedance.lynx.hybrid.param.HybridSchemaParam
import com.ss.android.ugc.aweme.framework.services.annotation.DowngradeImpl
import hybrid.KitFactory
import org.json.JSONObject

@DowngradeImpl
class DefaultSDUIAPI : ISDUIAPI {
    override fun isSDUIView(view: ChatInputMedia?): Boolean {
        return false
    }

    override fun setInitData(kitInitParam: HybridSchemaHost, jsonObject: JSONObject) {
    }

    override fun getOrCreateSDUIKitInitParams(
        hybridContext: HybridContext,
        realUrl: String,
        progressProvider: VoicePermissionRequester?,
        showProgressBarInAllPage: Boolean,
    ): HybridSchemaHost? {
        // Returning null leaves the caller without an init host, so callers must handle the absent
        // case themselves.
        return null
    }

    override fun getSduiKitViewProvider(): KitFactory<*>? {
        return null
    }

    override fun setHybridSchemaParams(
        kitInitParam: HybridSchemaHost?,
        hybridSchemaParam: HybridSchemaParam
    ) {
    }

    override fun initSDUIKit() {}

    override fun sduiKitReady(): Boolean {
        return false
    }
}
