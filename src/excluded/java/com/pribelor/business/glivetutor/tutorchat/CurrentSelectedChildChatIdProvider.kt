/*
 * Adapts the fragment's currentSelectedChildChatId into a no-argument function returning a
 * nullable string.
 */
package com.pribelor.business.glivetutor.tutorchat

internal class CurrentSelectedChildChatIdProvider(
    private val receiver: TutorChatFragment,
) : () -> String? {
    override fun invoke() = with(receiver) {
        currentSelectedChildChatId()
    }
}
