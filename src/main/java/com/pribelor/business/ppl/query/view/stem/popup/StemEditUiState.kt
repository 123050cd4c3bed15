/*
 * UI state compared by content: two states are equal when both the stem image state and the OCR
 * text are equal.
 */
package com.pribelor.business.ppl.query.view.stem.popup

import app.query.result.QueryResultState

/**
 * ui state for stem edit dialog
 */
class StemEditUiState(
    val stemImageState: QueryResultState?,
    val ocrText: String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StemEditUiState) return false

        if (stemImageState != other.stemImageState) return false
        if (ocrText != other.ocrText) return false

        return true
    }

    override fun hashCode(): Int {
        // A null image state contributes 0, and the 31 multiplier mixes in the text hash, matching
        // equals.
        var result = stemImageState?.hashCode() ?: 0
        result = 31 * result + ocrText.hashCode()
        return result
    }

    override fun toString(): String {
        return "UIState(stemImageState=$stemImageState, ocrText=$ocrText)"
    }
}
