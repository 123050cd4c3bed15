/*
 * Callback that closes the activity by calling its finish method.
 */
package com.ss.android.business.community.detail

class CommunityAnswerDetailActivity2InitViewFinish(private val activity:CommunityAnswerDetailActivity2) : Function0<Unit> {
    override fun invoke() {
        activity.finish()
    }
}
