/*
 * Lists the SDK's error cases as a closed set: plain objects for conditions with no detail, and
 * data classes that carry the ids, types or TTP error codes of the failed step, so a when over
 * SdkError can be exhaustive.
 */
package cyvidor

import ttp.orbu.sdk.constants.TTPErrorCode

sealed class SdkError {
    object AuthError : SdkError()
    object ConfigLoadError : SdkError()
    object UnexpectedError : SdkError()
    object ConfigurationError : SdkError()
    data class GetChallengeError(val ttpErrorCode: TTPErrorCode) : SdkError()
    data class ChallengeResolveError(val error: ChallengeFailure) : SdkError()
    data class AddSentEventError(val id: String, val type: String) : SdkError()
    data class DeleteEventError(val id: String, val type: String) : SdkError()
    data class SendLogError(val events: List<String>, val kind: String, val ttpErrorCode: TTPErrorCode) : SdkError()
    data class SendSampleError(val id: String, val ttpErrorCode: TTPErrorCode) : SdkError()
    object NoSessionError : SdkError()
}
