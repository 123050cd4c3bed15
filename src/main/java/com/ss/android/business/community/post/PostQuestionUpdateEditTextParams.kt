/*
 * A callable object with an empty body, usable wherever a () -> Unit callback is required.
 */
package com.ss.android.business.community.post

object PostQuestionUpdateEditTextParams : () -> Unit {
    // Intentionally does nothing.
    override fun invoke() {}
}
