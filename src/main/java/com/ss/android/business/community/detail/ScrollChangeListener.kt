/*
 * Scroll listener that has the activity recheck best answer visibility on every scroll change,
 * ignoring the positions it receives.
 */
package com.ss.android.business.community.detail

import android.view.View

class ScrollChangeListener(private val activity: CommunityDetailActivity2) :
    View.OnScrollChangeListener {
    override fun onScrollChange(v: View?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        activity.checkBestAnswerVisibility()
    }
}
