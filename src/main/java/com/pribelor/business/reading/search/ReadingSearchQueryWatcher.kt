/*
 * Watches the search field after every edit. An empty field resets the search and shows the status
 * view, text over 200 characters is cut back to 200, and any other text is published as a live
 * query with "user_input" as its source. The first edit of all is logged once.
 */
package com.pribelor.business.reading.search

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.bytedance.android.ehi.ui.view.GEditText
import com.renvenia.android.h.intelligence.R
import com.ss.android.ui_standard.loading.RefreshContainer
import com.ss.commonbusiness.context.track.logEvent

class ReadingSearchQueryWatcher(private val a: ReadingSearchActivity, private val editText: GEditText) :
    TextWatcher {
    override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(editable: Editable?) {
        // A null editable counts as empty.
        val length = editable?.length ?: 0
        if (length < 1) {
            a.findCachedViewById(R.id.viewClearText)?.visibility = View.GONE
            a.showStatusView(a.findCachedViewById(R.id.refresher) as RefreshContainer?)
            a.resetSearch()
            // The adapter is pushed the current items after the reset.
            a.feedAdapter.value.updatePartially(a.items)
        } else if (length > 200) {
            val newStr = (a.findCachedViewById(R.id.etSearchText) as GEditText?)?.text?.toString()
                ?.substring(0, 200)
            (a.findCachedViewById(R.id.etSearchText) as GEditText).setText(newStr)
            editText.setSelection(newStr?.length ?: 0)
        } else {
            a.findCachedViewById(R.id.viewClearText)?.visibility = View.VISIBLE
            val text = (a.findCachedViewById(R.id.etSearchText) as GEditText?)?.text?.toString()
            if (text != null) {
                // The source is set before the query, so observers of the query see "user_input".
                a.searchSourceLiveData.value = "user_input"
                a.searchQueryLiveData.value = text
            }
        }
        // hasResult is a one-time guard for the log event. It is checked after every change,
        // including a change that empties the field.
        if (!a.viewModel.value.hasResult) {
            a.viewModel.value.hasResult = true
            logEvent("first_input_box", a)
        }
    }
}
