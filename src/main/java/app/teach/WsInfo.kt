package app.teach

/**
 * ws 相关的信息
 */
data class WsInfo(
    val connTime: Long? = null,
    /**
     *是否是在后台检测到断链的
     */
    val isBackground: Boolean? = null,

    val traceId: String? = null,

    val logId: String? = null,

    val code: String? = null,

    val errorCodeMessage: String? = null,
)
