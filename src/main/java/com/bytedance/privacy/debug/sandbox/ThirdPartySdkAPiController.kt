/*
 * Records each third-party SDK API sandbox check as a THIRD_PARTY_SDK_API DfidCheckRecord, which
 * the API filter of SandboxController includes.
 */
package com.bytedance.privacy.debug.sandbox

object ThirdPartySdkAPiController {

    /**
     * 第三方API沙箱校验事件
     * @param dfid DFID
     * @param isIntercept 是否拦截
     * @param sdkName 第三方SDK标识
     * @param methodName 第三方SDK API方法名称
     * @param schemaVersion 策略组Version
     * @param sandboxVersion 沙箱算法版本
     */
    fun reportThirdPartySdkApiBlockEvent(
        dfid: String,
        isIntercept: Boolean,
        sdkName: String,
        methodName: String,
        schemaVersion: String,
        sandboxVersion: String
    ) {
        // isIntercept true gives CHECK_FAILED and false gives CHECK_SUCCESS; no status code is
        // set, so it stays 0, and the record goes to the front of the shared list.
        SandboxController.addDFIDCheckRecord(
            DfidCheckRecord(
                dfid = dfid,
                channel = RecordChannel.THIRD_PARTY_SDK_API,
                status = if (isIntercept) RecordStatus.CHECK_FAILED else RecordStatus.CHECK_SUCCESS,
                content = linkedMapOf<String, String>().apply {
                    // Keys keep this order: sdkName, methodName, schemaVersion, sandboxVersion.
                    put("sdkName", sdkName)
                    put("methodName", methodName)
                    put("schemaVersion", schemaVersion)
                    put("sandboxVersion", sandboxVersion)
                }
            )
        )
    }
}
