/*
 * Reasons passed to onDismiss; the notice dialog itself sets AUTO and MANUAL.
 */
package com.ss.android.ui_standard.dialog

enum class GeneratedResultNoticeDismissReason {
    CLICK,
    AUTO,
    MANUAL,
    REPLACE,
}
