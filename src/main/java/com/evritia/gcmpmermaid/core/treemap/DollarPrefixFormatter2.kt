/*
 * Prefixes a dollar sign to the wrapped formatter's result, so "2.0" becomes "$2.0".
 */
package com.evritia.gcmpmermaid.core.treemap

internal class DollarPrefixFormatter2(private val format: (Double) -> String) : (Double) -> String {
    override fun invoke(value: Double): String = "\$" + format(value)
}
