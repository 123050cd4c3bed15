// Stand-in for the Lynx hybrid kit SDK (outside SDK, no registry serves it): the kit's
// getPrefetchResult bridge method, under the name the app's code uses.
package com.bytedance.lynx.hybrid.prefetch.bridge

import com.bytedance.sdk.xbridge.registry.core.XBridgePlatformType
import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock

/** A page asks for the data prefetched for it; the stand-in kit prefetches nothing, so none is there. */
class c_2 : GetPrefetchResultMethod() {
    override fun handle(
        params: GetPrefetchResultParams,
        callback: CompletionBlock<GetPrefetchResultResponse>,
        type: XBridgePlatformType
    ) {
        callback.onFailure(0, "no prefetch result for ${params.id}")
    }
}
