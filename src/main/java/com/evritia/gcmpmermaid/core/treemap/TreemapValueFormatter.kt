/*
 * Formats a Double with its plain toString, so 3.0 renders as "3.0".
 */
package com.evritia.gcmpmermaid.core.treemap

internal val valueFormatter: (Double) -> String = { value -> value.toString() }
