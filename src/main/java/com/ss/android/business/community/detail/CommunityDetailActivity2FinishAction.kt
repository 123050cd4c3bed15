/*
 * Closes the activity held by the ShowReportDialogAction it was built with.
 */
package com.ss.android.business.community.detail

class CommunityDetailActivity2FinishAction(
    val outer: ShowReportDialogAction
) :
    Function0<Unit> {

    override fun invoke() {
        outer.activity.finish()
    }
}
