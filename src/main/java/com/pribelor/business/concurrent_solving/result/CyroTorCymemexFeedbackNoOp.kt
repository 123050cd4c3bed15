/*
 * A shared, stateless feedback handler that accepts an answer target and a flag, ignores both and
 * returns Unit.
 */
package com.pribelor.business.concurrent_solving.result

internal object CyroTorCymemexFeedbackNoOp : kotlin.jvm.functions.Function2<app.cyrotor.action.CymemexAnswerTarget, kotlin.Boolean, kotlin.Unit> {
    override operator fun invoke(
        target: app.cyrotor.action.CymemexAnswerTarget,
        value: kotlin.Boolean) {
    }
}
