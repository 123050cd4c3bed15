/*
 * Inflates the profile header layout into a FrameLayout and exposes two entry points: one installs
 * the tap handler on the name group, the other renders a ProfileTitleState. Child views are looked
 * up lazily, after init has inflated the layout. A lookup that finds nothing leaves the matching
 * setter doing nothing at all.
 */
package com.ss.android.business.profile.header

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.renvenia.android.h.intelligence.R
import com.ss.android.business.profile.ProfileItemViewModel
import com.ss.android.common.utility.extension.setVisibleState
import com.ss.android.ui_standard.bounceOnClick

class ProfileHeaderView(context: Context) : FrameLayout(context, null, 0) {

    private val nameGroup: View? by lazy { findViewById(R.id.name_group) }
    private val profileName: TextView? by lazy { findViewById(R.id.textProfileName) }

    private val iconArrow: ImageView? by lazy { findViewById(R.id.iconArrow) }

    init {
        inflate(context, R.layout.flutter_profile_header, this)
        clipChildren = false
    }

    fun setProfileEnterListener(listener: () -> Unit) {
        // bounceOnClick takes a View.OnClickListener, so the lambda is wrapped before it is passed
        // on.
        nameGroup?.bounceOnClick(FunctionClickListener(listener))
    }

    fun setProfileTitleState(titleState: ProfileItemViewModel.ProfileTitleState) {
        profileName?.text = titleState.text
        nameGroup?.isEnabled = titleState.isClickable
        // The arrow shows only for a clickable title while loginState is false.
        iconArrow?.setVisibleState(!titleState.loginState && titleState.isClickable == true)
    }
}
