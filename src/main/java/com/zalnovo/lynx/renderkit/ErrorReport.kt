package com.zalnovo.lynx.renderkit

/**
 * What went wrong in a RenderKit step: the capability and operation, the stage that failed
 * ("input", "host", "sdk", "dependency", ...), a machine-readable code and a message.
 */
data class ErrorReport(
    val capability: String,
    val operation: String,
    val stage: String,
    val code: String = NATIVE_OPERATION_FAILED,
    val message: String? = null,
    val renderer: String? = null,
    val cause: Throwable? = null,
) {
    /**
     * The detail of the error sent to script: [reason] is the code script sees and [fallback] what
     * the element does instead. The message falls back to the cause's message.
     */
    fun toMap(reason: String, fallback: String): Map<String, Any?> = linkedMapOf(
        "code" to reason,
        "capability" to capability,
        "operation" to operation,
        "stage" to stage,
        "message" to (message ?: cause?.message),
        "renderer" to renderer,
        "fallback" to fallback,
    )

    /**
     * The detail of an element's error event: the numeric [code] the element reports, with this
     * report's code as the reason.
     */
    fun toEventMap(code: Int, fallback: String): Map<String, Any?> =
        toMap(this.code, fallback) + mapOf("code" to code, "reason" to this.code)

    companion object {
        /** Code of a step that failed by throwing. */
        const val NATIVE_OPERATION_FAILED = "native-operation-failed"
    }
}
