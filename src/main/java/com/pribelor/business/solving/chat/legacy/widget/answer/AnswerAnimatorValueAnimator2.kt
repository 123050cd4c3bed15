package com.pribelor.business.solving.chat.legacy.widget.answer

// No-op callback for the answer animator's value animator.
object AnswerAnimatorValueAnimator2 : () -> Unit {
    /**
     * Empty body, so calling it any number of times changes nothing.
     */
    override fun invoke() {
    }
}
