/*
 * A text view that shows whether a post is private or public. Assigning isPrivate swaps both the
 * leading lock or unlock icon and the label.
 */
package com.ss.android.business.community.widget

import android.content.Context
import android.util.AttributeSet

import com.renvenia.android.h.intelligence.R
import com.ss.android.ui_standard.textview.CommonTextView

class PostVisibilityStatusView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : CommonTextView(context, attrs, defStyleAttr) {

    var isPrivate = false
        set(value) {
            field = value
            if (value) {
                setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.community_post_private_lock, 0, 0, 0)

                setText(R.string.community_private)
            } else {
                setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.community_post_public_unlock, 0, 0, 0)
                setText(R.string.community_public)
            }
        }

    /**
     * Maps the state to an option position, with 1 for private and 0 for public.
     */
    fun getOptionIndex(): Int {
        return if (isPrivate) 1 else 0
    }

}
