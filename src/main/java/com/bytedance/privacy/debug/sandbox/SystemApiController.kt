/*
 * Records each system API sandbox check as a SYSTEM_API DfidCheckRecord in SandboxController,
 * which puts it first and notifies its listener.
 */
package com.bytedance.privacy.debug.sandbox

object SystemApiController {

    /**
     * 系统API沙箱校验事件
     * @param dfid DFID
     * @param isIntercept 是否拦截
     * @param className 类名
     * @param methodName 系统API方法全称
     * @param schemaVersion 策略组Version
     * @param sandboxVersion 沙箱算法版本
     */
    fun reportSystemApiBlockEvent(
        dfid: String,
        isIntercept: Boolean,
        className: String,
        methodName: String,
        schemaVersion: String,
        sandboxVersion: String
    ) {
        // An intercepted call is stored as CHECK_FAILED and anything else as CHECK_SUCCESS;
        // statusCode stays at its default 0.
        SandboxController.addDFIDCheckRecord(
            DfidCheckRecord(
                dfid = dfid,
                channel = RecordChannel.SYSTEM_API,
                status = if (isIntercept) RecordStatus.CHECK_FAILED else RecordStatus.CHECK_SUCCESS,
                content = linkedMapOf<String, String>().apply {
                    // Insertion order fixes the key order in the details and in the exported JSON.
                    put("className", className)
                    put("methodName", methodName)
                    put("schemaVersion", schemaVersion)
                    put("sandboxVersion", sandboxVersion)
                }
            )
        )
    }

}
