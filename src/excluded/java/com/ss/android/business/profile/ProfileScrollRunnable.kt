/*
 * Looks up the profile_root NestedScrollView in the fragment's current view and calls f with
 * FOCUS_DOWN; it does nothing once the view is gone.
 */
package com.ss.android.business.profile

import android.view.View
import androidx.core.widget.NestedScrollView
import com.renvenia.android.h.intelligence.R

class ProfileScrollRunnable(private val fragment: ProfileFragment) : Runnable {
    override fun run() {

        fragment.view?.findViewById<NestedScrollView>(R.id.profile_root)?.f(View.FOCUS_DOWN)
    }
}
