package app.cyrotor.action

import com.pribelor.business.concurrent_solving.contract.CymemexLaunchOrigin

/**
 * Same fields as CymemexPollFailure, plus the origin that launched the request.
 */
internal data class CymemexRequestFailure(
    val origin: CymemexLaunchOrigin,
    val errorCode: Int?,
    val retryable: Boolean,
    val outcomeUnknown: Boolean,
    val errorMessage: String?,
)
