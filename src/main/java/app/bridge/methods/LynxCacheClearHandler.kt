/*
 * Handles a bridge call that discards pre-decoded templates for one business. It removes
 * params.biz from the object returned by LynxTemplateBundleCache.d() and then reports success,
 * whether or not anything was stored under that key.
 */
package app.bridge.methods

import com.bytedance.lynx.hybrid.LynxTemplateBundleCache
import com.bytedance.sdk.xbridge.registry.core.XBridgePlatformType
import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock
import com.bytedance.sdk.xbridge.registry.core.utils.createXModel

class LynxCacheClearHandler : CleanPredecodeTemplatesMethod() {
    override fun handle(
        params: CleanPredecodeTemplatesParams,
        callback: CompletionBlock<CleanPredecodeTemplatesResult>,
        type: XBridgePlatformType
    ) {
        LynxTemplateBundleCache.d().remove(params.biz)
        callback.onSuccess(createXModel(CleanPredecodeTemplatesResult::class.java))
    }
}
