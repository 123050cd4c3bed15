/*
 * Severity levels; dispatchToLogcat picks a Logger call for each one.
 */
package com.pribelor.business.concurrent_solving.debug

enum class CyroTorLogLevel {
    VERBOSE, DEBUG, INFO, WARN, ERROR
}
