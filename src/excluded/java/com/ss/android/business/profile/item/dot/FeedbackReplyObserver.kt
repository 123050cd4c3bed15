/*
 * Mirrors each observed reply flag onto the item's red dot: true shows it, false hides it.
 */
package com.ss.android.business.profile.item.dot

import androidx.lifecycle.Observer
import com.ss.android.business.profile.ProfileItemView

internal class FeedbackReplyObserver<T>(private val view: ProfileItemView) : Observer<T> {

    //true红点
    override fun onChanged(t: T) {
        val hasReply = t as Boolean
        view.setRedDotVisible(hasReply)
    }
}
