/*
 * Supplies a continuation check that always answers true, so it never signals cancellation.
 */
package com.zalnovo.lynx.renderkit.internal.formula

internal object FormulaRuntimeGetOrBuildContinue : () -> Boolean {
    override fun invoke(): Boolean = true
}
