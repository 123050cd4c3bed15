package ttp.orbu.sdk.constants

/**
 * Why a network call failed: the HTTP status codes the SDK tells apart, and codes above 600 for
 * failures that happened before or without an HTTP answer (the SDK's own OkHttp interceptors
 * answer with these, so they must be valid, non-negative status codes).
 */
enum class TTPErrorCode(val value: Int) {
    NotModified(304),
    BadRequest(400),
    Unauthorized(401),
    Forbidden(403),
    NotFound(404),
    RequestSizeLargerThanAllowed(413),
    RateLimitExceeded(429),
    InternalServer(500),
    Unavailable(503),
    RequestThrottledInternally(601),
    InterceptorException(602),
    UnknownHostException(603),
    IOException(604),
    Exception(605),
    Unknown(-1);

    companion object {
        /**
         * Maps an HTTP status code; any status not listed above is [Unknown].
         */
        fun fromCode(code: Int): TTPErrorCode = values().firstOrNull { it.value == code } ?: Unknown
    }
}
