/*
 * Pairs an OrbuResult with a report flag; @Keep keeps the class and its result field when code is
 * shrunk.
 */
package ttp.orbu.sdk.configuration.model

import androidx.annotation.Keep

import ttp.orbu.sdk.requestvalidator.OrbuResult

@Keep
data class UnhandledReturnStrategy(
    @Keep
    val result: OrbuResult,
    val report: Boolean,
)
