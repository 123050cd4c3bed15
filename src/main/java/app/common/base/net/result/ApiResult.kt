package app.common.base.net.result

/** A request's outcome: the server's error code (0 is success, -1 a failed call) and its message. */
data class ApiResult(val code: Int, val message: String? = null) {
    val isSuccess: Boolean get() = code == 0
}
