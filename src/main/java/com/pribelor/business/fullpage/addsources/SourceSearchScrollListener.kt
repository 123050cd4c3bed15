/*
 * Hides the soft keyboard on the given search activity whenever the user starts dragging the
 * attached RecyclerView; settling and idle scroll states are ignored.
 */
package com.pribelor.business.fullpage.addsources

import androidx.recyclerview.widget.RecyclerView
import com.ss.android.common.utility.ui.KeyBoardUtils

internal class SourceSearchScrollListener(private val activity: SourceSearchActivity) : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            KeyBoardUtils.hideKeyboard(activity)
        }
    }
}
