/*
 * Log severity levels, declared from VERBOSE up to ERROR.
 */
package com.pribelor.business.fullpage.debug

enum class PageSolveLogLevel {
    VERBOSE,
    DEBUG,
    INFO,
    WARN,
    ERROR
}
