/*
 * A Boolean callback whose invoke ignores its argument and does nothing.
 */
package com.ss.android.business.community.detail

object CommunityDetailActivity2BestAnswerReportCallback : Function1<Boolean, Unit> {

    override fun invoke(p1: Boolean) {}
}
