/*
 * Reacts to each edit of the source search field by updating the owning activity's views and query
 * state. Empty text hides the clear button, shows the status view, turns off pull-to-refresh and
 * empties the result list. Text over 200 characters is trimmed. Any other text shows the clear
 * button and pushes the text into the activity's query and input-source values.
 */
package com.pribelor.business.fullpage.addsources

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.bytedance.android.ehi.ui.view.GEditText
import com.renvenia.android.h.intelligence.R
import com.ss.android.ui_standard.loading.RefreshContainer

internal class SourceSearchTextWatcher(private val activity: SourceSearchActivity, private val editText: GEditText):
    TextWatcher {

    override fun beforeTextChanged(
        s: CharSequence?,
        start: Int,
        count: Int,
        after: Int
    ) {
        // no-op
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // no-op
    }

    override fun afterTextChanged(s: Editable?) {
        // Null text counts as length 0, so it takes the empty branch.
        val input = s?.length ?: 0
        when {
            input < 1 -> {
                activity.findCachedView(R.id.viewClearText)?.visibility = View.GONE
                activity.showStatusView(activity.findCachedView(R.id.refresher) as RefreshContainer?)
                (activity.findCachedView(R.id.refresher) as RefreshContainer?)?.setEnableRefresh(false)
                // The activity's list is replaced rather than cleared, and the new empty list is
                // then handed to the adapter.
                activity.adapterItems = arrayListOf()
                activity.contentAdapter.updatePartially(activity.adapterItems)
            }

            input > 200 -> {
                // With 205 characters this keeps the first 200 and moves the cursor to 200; this
                // branch does not update the query itself.
                val limitInput = (activity.findCachedView(R.id.etSearchSourcesText) as GEditText?)
                    ?.text?.toString()?.substring(0, 200)
                (activity.findCachedView(R.id.etSearchSourcesText) as GEditText).setText(limitInput)
                editText.setSelection(limitInput?.length ?: 0)
            }

            else -> {
                activity.findCachedView(R.id.viewClearText)?.visibility = View.VISIBLE
                (activity.findCachedView(R.id.etSearchSourcesText) as GEditText?)?.text
                    ?.toString()?.let {
                        activity.inputSource.value = "user_input"
                        activity.queryFlow.value = it
                    }
            }
        }
    }
}
