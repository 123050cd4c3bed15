/*
 * Function object that, when invoked, hands off to the activity's back-press handling.
 */
package com.pribelor.business.solving.history

class BackPressHandler(val activity: HistoryDetailActivity) : () -> Unit {

    override fun invoke() {
        activity.onBackPressed()
    }
}
