/*
 * Exposes the fragment's current activity as a function, giving null whenever the fragment is not
 * attached to one.
 */
package com.pribelor.business.glivetutor.tutorchat

import androidx.fragment.app.FragmentActivity

internal class MediaCoordinatorActivityProvider(
    private val fragment: TutorChatFragment,
) : () -> FragmentActivity? {
    override fun invoke(): FragmentActivity? {
        return fragment.activity
    }
}
