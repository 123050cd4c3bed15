/*
 * Handles the keyboard's search action by publishing the typed text as a query with "search" as
 * its source.
 */
package com.pribelor.business.reading.search

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.bytedance.android.ehi.ui.view.GEditText
import com.renvenia.android.h.intelligence.R

class ReadingSearchEditorActionListener(private val a: ReadingSearchActivity) :
    TextView.OnEditorActionListener {
    override fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        // Only the search action is consumed. Every other action returns false, so the default
        // handling still runs.
        return if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            val editText = a.findCachedViewById(R.id.etSearchText) as GEditText?
            val text = editText?.text?.toString()
            if (text != null) {
                // The source is set before the query, so anything observing the query can read the
                // matching source.
                a.searchSourceLiveData.value = "search"
                a.searchQueryLiveData.value = text
            }
            true
        } else {
            false
        }
    }
}
