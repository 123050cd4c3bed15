/*
 * Reasons an edit can be refused; onEditRejected receives one, or null.
 */
package com.pribelor.business.fullpage.query.view.fullpage.preview

enum class FullPagePreviewEditDisabledReason {
    ADVANCED_MODEL_SOLVING,
    FIRST_SOLVE_LOCKED,
    HISTORY_RESTORE,
}
