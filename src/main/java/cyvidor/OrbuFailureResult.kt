/*
 * Closed set of failure outcomes, each with a reason string. InternalErrorResult and
 * UnknownErrorResult fix their own reason; every other subclass takes it from the caller.
 */
package cyvidor

sealed class OrbuFailureResult(
    val reason: String
) {
    class InternalErrorResult : OrbuFailureResult("Internal Error")

    class BadRequestResult(
        reason: String
    ) : OrbuFailureResult(reason = reason)

    class InvalidRequestResult(
        reason: String
    ) : OrbuFailureResult(reason = reason)

    class DeniedResult(
        reason: String
    ) : OrbuFailureResult(reason = reason)

    class ExpiredResult(
        reason: String
    ) : OrbuFailureResult(reason = reason)

    class RejectedResult(
        reason: String
    ) : OrbuFailureResult(reason = reason)

    class UnknownErrorResult : OrbuFailureResult("Unknown Error")
}
