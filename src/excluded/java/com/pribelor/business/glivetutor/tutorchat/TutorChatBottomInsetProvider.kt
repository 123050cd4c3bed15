/*
 * Supplies the tutor chat's bottom inset as a function returning an Int, so the value is read
 * fresh on each call and picked by the fragment's scene.
 */
package com.pribelor.business.glivetutor.tutorchat

import com.ss.android.common.utility.edgetoedge.bottomStableInset
import com.ss.android.service.glivetutor.TutorChatScene

internal class TutorChatBottomInsetProvider(
    private val receiver: TutorChatFragment,
) : () -> Int {
    override fun invoke(): Int {
        return when (receiver.payload.scene) {
            // The secondary scene uses the activity's stable bottom inset, or 0 when the fragment
            // has no activity.
            TutorChatScene.SECONDARY -> receiver.activity
                ?.let { activity -> bottomStableInset(activity) }
                ?: 0
            TutorChatScene.TAB -> {
                // The tab scene adds the two bottom paddings, so 24 and 16 give 40; with no
                // binding the result is 0.
                val fragmentBinding = receiver.binding ?: return 0
                fragmentBinding.rootLayout.paddingBottom + fragmentBinding.inputPanel.paddingBottom
            }
        }
    }
}
