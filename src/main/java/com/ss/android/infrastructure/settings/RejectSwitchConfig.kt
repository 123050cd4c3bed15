/*
 * Holds three mutable boolean switches for input pre-checking, each bound by its NameAlias key and
 * defaulting to true.
 */
package com.ss.android.infrastructure.settings

import app.binding3.NameAlias

class RejectSwitchConfig {
    // 输入预检查 闭关阀总开关
    @NameAlias("reject_model_enable")
    var rejectModelEnable: Boolean = true

    // sdk 总开关 快车道中总开关
    @NameAlias("teldalix_sdk_enable")
    var teldalixSdkEnable: Boolean = true

    // 拍题端上预检查是否Bypass服务端文字质检
    @NameAlias("camera_rejectOCR_bypass_enable")
    var cameraRejectOcrBypassEnable: Boolean = true
}
