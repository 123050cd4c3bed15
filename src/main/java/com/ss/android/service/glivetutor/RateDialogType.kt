/*
 * Lists the kinds of rate dialog, including one to show none.
 */
package com.ss.android.service.glivetutor

enum class RateDialogType {
    NOT_SHOW,
    SHORT_DURATION,
    ROUND_END,
    OTHER
}
