/*
 * Names the loading steps. The empty companion object lets extension functions be called on
 * LoadingItemKey itself.
 */
package com.pribelor.business.ppl.query.sub.copilot.uilayer.contract

enum class LoadingItemKey() {
    Understanding,
    AnswerForYou,
    CheckingTheResult,
    Reflecting,
    SearchingSource,
    Analysis,
    ProAnswerForYou,
    ReviewAnswer;

    companion object{}
}
