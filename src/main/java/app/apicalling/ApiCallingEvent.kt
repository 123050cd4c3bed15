package app.apicalling

/**
 * ApiCallingEvent：一次 API Calling 事件的数据结构。
 * 包含 API 标识、扩展维度、动作类型、时间戳、扩展字段以及可选的堆栈信息。
 * callSite/isCrossStack 默认为空或 false。
 */
data class ApiCallingEvent(
    val apiId: Int,
    val extraId: Int,
    val action: String,
    val timestamp: Long,
    val callingExtra: Map<String, Any>,
    val stack: String?,
    val callSite: String = "",
    val isCrossStack: Boolean = false
)
