/*
 * Declares an internal enum of three constants that carry no data or behavior.
 */
package com.pribelor.business.fullpage.pagesolve.data

internal enum class RoundTerminal {
    CONTENT_FINISHED,
    COMMERCIAL_LOCK,
    CLOSED
}
