/*
 * Holds process-wide Markdown style settings on the native side. Each public setter passes its
 * arguments unchanged to a matching private native method, so this object keeps no state of its
 * own. Values apply to whatever native rendering reads them after the call.
 */
package com.edu.onetex.markdown

import androidx.annotation.Keep

/**
 * Keep stops code shrinking from removing or renaming this object and its members, because JNI
 * binds the native methods by class and method name.
 */
@Keep
object MarkdownConfig {

    fun setLinkForegroundColor(c: Int) {
        nSetLinkForegroundColor(c)
    }

    fun setUnderlineBorderWidth(underlineBorderWidth: Float) {
        nSetUnderlineBorderWidth(underlineBorderWidth)
    }

    fun setUnderlineColor(c: Int) {
        nSetUnderlineColor(c)
    }

    fun setCodeBackgroundColor(c: Int) {
        nSetCodeBackgroundColor(c)
    }

    /**
     * The argument order is top, left, bottom, right, which differs from Android's usual left,
     * top, right, bottom.
     */
    fun setCodeContentInsets(top: Int, left: Int, bottom: Int, right: Int) {
        nSetCodeContentInsets(top, left, bottom, right)
    }

    fun setQuoteForegroundColor(c: Int) {
        nSetQuoteForegroundColor(c)
    }

    /**
     * Same top, left, bottom, right order as the code insets.
     */
    fun setQuoteContentInsets(top: Int, left: Int, bottom: Int, right: Int) {
        nSetQuoteContentInsets(top, left, bottom, right)
    }

    fun setQuoteLeftRuleBackgroundColor(c: Int) {
        nSetQuoteLeftRuleBackgroundColor(c)
    }

    fun setQuoteLeftRuleWidth(quoteLeftRuleWidth: Float) {
        nSetQuoteLeftRuleWidth(quoteLeftRuleWidth)
    }

    /**
     * Same top, left, bottom, right order as the other inset setters.
     */
    fun setTableCellInsets(top: Int, left: Int, bottom: Int, right: Int) {
        nSetTableCellInsets(top, left, bottom, right)
    }

    fun setTableBorderColor(c: Int) {
        nSetTableBorderColor(c)
    }

    fun setTableBorderWidth(tableBorderWidth: Float) {
        nSetTableBorderWidth(tableBorderWidth)
    }

    fun setUnderlineBottomPaddingFactor(underlineBottomPaddingFactor: Float) {
        nSetUnderlineBottomPaddingFactor(underlineBottomPaddingFactor)
    }

    /**
     * These native methods are private, so callers can only reach them through the public setters.
     */
    private external fun nSetLinkForegroundColor(c: Int)

    private external fun nSetUnderlineBorderWidth(underlineBorderWidth: Float)

    private external fun nSetUnderlineColor(c: Int)

    private external fun nSetCodeBackgroundColor(c: Int)

    private external fun nSetCodeContentInsets(top: Int, left: Int, bottom: Int, right: Int)

    private external fun nSetQuoteForegroundColor(c: Int)

    private external fun nSetQuoteContentInsets(top: Int, left: Int, bottom: Int, right: Int)

    private external fun nSetQuoteLeftRuleBackgroundColor(c: Int)

    private external fun nSetQuoteLeftRuleWidth(quoteLeftRuleWidth: Float)

    private external fun nSetTableCellInsets(top: Int, left: Int, bottom: Int, right: Int)

    private external fun nSetTableBorderColor(c: Int)

    private external fun nSetTableBorderWidth(tableBorderWidth: Float)

    private external fun nSetUnderlineBottomPaddingFactor(underlineBottomPaddingFactor: Float)
}
