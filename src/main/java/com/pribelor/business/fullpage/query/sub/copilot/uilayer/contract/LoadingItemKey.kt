/*
 * Eight loading item keys. The empty companion object lets extension members attach to
 * LoadingItemKey.Companion.
 */
package com.pribelor.business.fullpage.query.sub.copilot.uilayer.contract

internal enum class LoadingItemKey {
    Understanding,
    AnswerForYou,
    CheckingTheResult,
    Reflecting,
    SearchingSource,
    Analysis,
    ProAnswerForYou,
    ReviewAnswer;

    companion object
}
