/*
 * Supplies a reusable Boolean callback whose invoke ignores its argument entirely.
 */
package com.ss.android.business.community.detail

object AnswerReportCallback : Function1<Boolean, Unit> {
    override fun invoke(p1: Boolean) {
    }
}
