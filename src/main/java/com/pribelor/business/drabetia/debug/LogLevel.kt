/*
 * Severity levels; DrabeTiaLog's own helpers use only DEBUG and WARN.
 */
package com.pribelor.business.drabetia.debug

enum class LogLevel {
    VERBOSE, DEBUG, INFO, WARN, ERROR
}
