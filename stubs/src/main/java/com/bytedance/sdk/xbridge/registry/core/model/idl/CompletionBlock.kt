// Stand-in for the XBridge SDK core (no registry serves it): the answer of a typed bridge method.
package com.bytedance.sdk.xbridge.registry.core.model.idl

interface CompletionBlock<R : XBaseResultModel> {
    fun onSuccess(result: R, msg: String = "")

    fun onFailure(code: Int, msg: String, data: R? = null)
}
