/*
 * UI state that pairs the stem image result state, which may be null, with the OCR text.
 */
package com.pribelor.business.fullpage.query.view.stem.popup

import app.event3.QueryResultState

data class StemEditState(
    val stemImageState: QueryResultState?,
    val ocrText: String
) {
    override fun toString(): String {
        return "UIState(stemImageState=$stemImageState, ocrText=$ocrText)"
    }
}
