/*
 * Bundles two suppliers, for a device id and an APPInfo, evaluated only when invoked.
 */
package com.bytedance.privacy.debug

import com.jalnemex.debug.APPInfo

data class ComplianceDebugConfig(
    val deviceId: () -> String,
    val appInfo: () -> APPInfo
)
