package com.ss.android.business.community.detail

class CommunityDetailActivity2FinishAction(
    val outer: CommunityDetailActivity2ReportConfirmListener
) :
    Function0<Unit> {

    /**
     * Finishes the activity reached through the chain of outer listeners.
     */
    override fun invoke() {
        outer.outer.outer.outer.outer.finish()
    }
}
