// Stand-in for the JS bridge SDK (no registry serves it): a bridge method found on a module, with
// its name, privilege, sync mode and parameters.
package com.bytedance.sdk.bridge

import java.lang.reflect.Method

class BridgeMethodInfo(
    val method: Method,
    val name: String,
    val privilege: String,
    val sync: String,
    val paramInfos: Array<BridgeParamInfo>
)
