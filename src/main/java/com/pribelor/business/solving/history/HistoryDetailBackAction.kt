/*
 * Routes the toolbar's left icon tap to the activity's back handling.
 */
package com.pribelor.business.solving.history

class HistoryDetailBackAction(private val activity: HistoryDetailActivity) :
    Function0<Unit> {
    override fun invoke() {
        activity.onBackPressed()
    }
}
