/*
 * Forwards any click to the history adapter's first-page retry, ignoring which view fired it.
 */
package com.pribelor.business.glivetutor.tutorchat.history

import android.view.View

internal class CallbackClickListener(
    private val adapter: TutorChatHistoryAdapter
) : View.OnClickListener {
    override fun onClick(view: View?) {
        adapter.onFirstPageRetry()
    }
}
