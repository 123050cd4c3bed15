package com.bytedance.sdk.xbridge.registry.core.model.item

/**
 * Class representing parameter or result item.
 */
class XBaseParamResultItem(val name: String) {
    /**
     * Type defined in IDL.
     */
    var type: String = ""

    /**
     * If result item is optional.
     */
    var optional: Boolean = true

    /**
     * Default value of result item.
     */
    var defaultValue: Any? = null
}
