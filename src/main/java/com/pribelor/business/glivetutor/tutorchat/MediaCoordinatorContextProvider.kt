/*
 * Exposes the fragment's context as a function, giving null while the fragment is detached.
 */
package com.pribelor.business.glivetutor.tutorchat

import android.content.Context

internal class MediaCoordinatorContextProvider(
    private val fragment: TutorChatFragment,
) : () -> Context? {
    override fun invoke(): Context? {
        return fragment.context
    }
}
