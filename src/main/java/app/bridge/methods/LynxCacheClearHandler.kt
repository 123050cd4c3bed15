package app.bridge.methods

import com.bytedance.lynx.hybrid.LynxTemplateBundleCache
import com.bytedance.sdk.xbridge.registry.core.XBridgePlatformType
import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock

class LynxCacheClearHandler : CleanPredecodeTemplatesMethod() {
    override fun handle(
        params: CleanPredecodeTemplatesParams,
        callback: CompletionBlock<CleanPredecodeTemplatesResult>,
        type: XBridgePlatformType
    ) {
        // Removes the cached templates stored under the request's biz key.
        LynxTemplateBundleCache.d().remove(params.biz)
    }
}
