/*
 * Returns the fragment's activity window at call time, or null with no activity.
 */
package com.pribelor.business.glivetutor.tutorchat

import android.view.Window

internal class TutorChatWindowProvider(
    private val fragment: TutorChatFragment,
) : () -> Window? {
    override fun invoke(): Window? = fragment.activity?.window
}
