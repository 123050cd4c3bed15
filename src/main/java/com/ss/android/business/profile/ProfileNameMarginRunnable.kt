/*
 * Sets the name_group view's end margin to 12dp in pixels, if its layout params support margins.
 * Reassigning layoutParams requests a new layout. If the view or its margin params are missing,
 * nothing changes.
 */
package com.ss.android.business.profile

import android.view.View
import android.view.ViewGroup
import com.bytedance.common.utility.UIUtils
import com.renvenia.android.h.intelligence.R

class ProfileNameMarginRunnable(private val rootView: View, private val fragment: ProfileFragment) : Runnable {
    override fun run() {
        rootView.findViewById<View>(R.id.name_group)?.let { nameGroup ->
            val margin = UIUtils.dip2Px(fragment.context, 12f).toInt()
            (nameGroup.layoutParams as? ViewGroup.MarginLayoutParams)?.let { params ->
                params.marginEnd = margin
                nameGroup.layoutParams = params
            }
        }
    }
}
