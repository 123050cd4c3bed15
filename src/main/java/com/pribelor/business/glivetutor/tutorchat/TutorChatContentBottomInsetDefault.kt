/*
 * Visibility handler that ignores the flag and does nothing at all.
 */
package com.pribelor.business.glivetutor.tutorchat

private object TutorChatContentBottomInsetDefault : (Boolean) -> Unit {
    override fun invoke(inputVisible: Boolean) = Unit
}
