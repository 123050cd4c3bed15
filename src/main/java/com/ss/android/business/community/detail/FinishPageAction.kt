/*
 * Wraps the detail activity's exit-or-home call as a callable action.
 */
package com.ss.android.business.community.detail

class FinishPageAction(private val activity: CommunityDetailActivity2) : () -> Unit {

    override fun invoke() {
        activity.exitOrJumpHome()
    }
}
