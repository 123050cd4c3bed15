/*
 * Builds the profile header view, connects it to ProfileItemViewModel and appends it to a given
 * LinearLayout. The header's title state is observed with the provider's view lifecycle owner, so
 * updates stop with the fragment's view. A tap on the name group logs a tracking event and then
 * either opens the profile edit route for a signed-in user or starts the sign-in flow.
 */
package com.ss.android.business.profile.header

import android.app.Activity
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.LinearLayout
import com.ss.android.business.account.signinup.FromPage
import com.ss.android.business.account.signinup.SignInUpActivity
import com.ss.android.business.profile.ProfileItemViewModel
import com.ss.android.business.profile.item.base.ProfileProvider
import com.ss.common.ehiaccount.provider.AccountProvider
import com.ss.commonbusiness.context.track.logEvent
import router.SchemeRouter

class ProfileHeaderAttacher {

    fun attachTo(profileProvider: ProfileProvider, layout: LinearLayout?) {
        // A null layout makes the whole call a no-op, so no header is created or observed.
        layout ?: return

        val context = layout.context
        val header = ProfileHeaderView(context)
        val viewModel = profileProvider.getViewModel(ProfileItemViewModel::class.java)

        // If the view model can't be obtained, the header is still added but never receives a
        // title state.
        viewModel?.profileTitleState?.observe(profileProvider.viewLifecycleOwner, header::setProfileTitleState)

        header.setProfileEnterListener {
            if (AccountProvider.isLoggedIn()) {
                logEvent("profile_edit_click", profileProvider.profileItemContext.tracker, arrayOf(), false)
                (profileProvider.fragmentManager as? Activity)
                    ?.let { SchemeRouter.buildRoute(it, "exampleapp://profile_edit_page").open() }
            } else {
                logEvent(
                    "sign_up_start_click",
                    profileProvider.profileItemContext.tracker,
                    arrayOf("mepage_login_scene" to "login"),
                    false
                )
                // Sign-in starts only while an activity is present; otherwise only the event is
                // logged.
                profileProvider.fragmentManager?.let {
                    SignInUpActivity.launcher.start(it, FromPage.Profile, "login", 0, null)
                }
            }
        }

        val layoutParams = LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT)

        // Clipping is turned off so the header can draw past the layout's bounds; the header view
        // also disables its own clipping.
        layout.clipChildren = false
        layout.addView(header, layoutParams)
    }


}
