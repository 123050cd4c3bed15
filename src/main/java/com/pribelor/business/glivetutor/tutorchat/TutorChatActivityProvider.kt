/*
 * Looks up the fragment's activity on each call, so it returns null while the fragment is
 * detached.
 */
package com.pribelor.business.glivetutor.tutorchat

import androidx.fragment.app.FragmentActivity

internal class TutorChatActivityProvider(
    private val fragment: TutorChatFragment,
) : () -> FragmentActivity? {
    override fun invoke(): FragmentActivity? = fragment.activity
}
