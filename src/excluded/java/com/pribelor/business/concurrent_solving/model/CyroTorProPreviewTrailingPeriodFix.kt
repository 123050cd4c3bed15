/*
 * Strips a trailing period, plain or inside bold markers, once trailing whitespace is removed;
 * text that matches neither comes back untrimmed.
 */
package com.pribelor.business.concurrent_solving.model

internal fun String.trimTrailingPeriodForOpeningQuote(): String {
    val trimmed = trimEnd()
    return when {
        CyroTorProPreviewSuffixes.trailingPeriodSuffixes.any { trimmed.endsWith(it) } ->
            trimmed.dropLast(1)

        CyroTorProPreviewSuffixes.boldTrailingPeriodSuffixes.any { trimmed.endsWith(it) } ->
            trimmed.dropLast(3) + "**"

        else -> this
    }
}
