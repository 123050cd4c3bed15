package ttp.orbu.sdk.app.domain.usecase

import ttp.orbu.sdk.constants.TTPErrorCode

/**
 * A failed network call: its [TTPErrorCode] and the error body or exception message.
 */
data class TTPError(
    val code: TTPErrorCode,
    val message: String = "",
)
