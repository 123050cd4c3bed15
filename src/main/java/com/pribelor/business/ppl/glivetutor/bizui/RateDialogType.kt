/*
 * Enumerates which rating dialog to use, including the choice of none.
 */
package com.pribelor.business.ppl.glivetutor.bizui

enum class RateDialogType {
    NOT_SHOW, // 不显示
    SHORT_DURATION,
    ROUND_END,
    OTHER,
}
