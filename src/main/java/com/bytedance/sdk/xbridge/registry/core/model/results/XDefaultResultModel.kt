package com.bytedance.sdk.xbridge.registry.core.model.results

/**
 * convert returns a new empty mutable map and does not read its argument.
 */
class XDefaultResultModel : XBaseResultModel() {
    companion object{
        @JvmStatic
        fun convert(data: XDefaultResultModel): Map<String, Any> {
            return mutableMapOf()
        }
    }
}
