/*
 * Formats one byte as two lowercase hex digits; for example, -1 becomes ff.
 */
package com.zalnovo.lynx.renderkit.internal.formula

internal object FormulaKeyHexFormatter : (Byte) -> CharSequence {
    override fun invoke(value: Byte): CharSequence = "%02x".format(value)
}
