package cyvidor

/**
 * The reason is fixed for InternalErrorResult and UnknownErrorResult and supplied by the caller
 * for the other cases.
 */
sealed class OrbuResult2(
    val reason: String
) {
    class InternalErrorResult : OrbuResult2("Internal Error")

    class BadRequestResult(
        reason: String
    ) : OrbuResult2(reason = reason)

    class InvalidRequestResult(
        reason: String
    ) : OrbuResult2(reason = reason)

    class DeniedResult(
        reason: String
    ) : OrbuResult2(reason = reason)

    class ExpiredResult(
        reason: String
    ) : OrbuResult2(reason = reason)

    class RejectedResult(
        reason: String
    ) : OrbuResult2(reason = reason)

    class UnknownErrorResult : OrbuResult2("Unknown Error")
}
