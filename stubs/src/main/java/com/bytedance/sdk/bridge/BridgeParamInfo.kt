// Stand-in for the JS bridge SDK (no registry serves it): one parameter of a bridge method, as its
// annotation describes it (type 0: a value read by name; 1: the bridge context; -1: not annotated).
package com.bytedance.sdk.bridge

class BridgeParamInfo @JvmOverloads constructor(
    val paramType: Int,
    val paramClass: Class<*>? = null,
    val paramName: String? = null,
    val defaultValue: Any? = null,
    val required: Boolean = false
)
