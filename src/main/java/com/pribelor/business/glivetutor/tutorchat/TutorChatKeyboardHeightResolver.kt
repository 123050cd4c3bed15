/*
 * Returns the provided activity's target SDK version, or 0 when no activity or application info
 * exists.
 */
package com.pribelor.business.glivetutor.tutorchat

internal class TutorChatKeyboardHeightResolver(
    private val controller: TutorChatKeyboardLayoutController
) : () -> Int {
    override fun invoke(): Int =
        controller.activityProvider()?.applicationInfo?.targetSdkVersion ?: 0
}
