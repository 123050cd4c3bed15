/*
 * Handles the keyboard's search action for the source search field by copying the field text into
 * the activity's searchAction and searchQuery values.
 */
package com.pribelor.business.ppl.addsources

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.bytedance.android.ehi.ui.view.GEditText
import com.renvenia.android.h.intelligence.R

class SearchEditorActionListener(val activity: SourceSearchActivity): TextView.OnEditorActionListener {
    override fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        when (actionId) {
            EditorInfo.IME_ACTION_SEARCH -> {
                // If the field or its text is null, nothing is set, but the action still counts as
                // handled.
                activity.findViewById<GEditText>(R.id.etSearchSourcesText)?.text?.toString()?.let { searchText ->
                    activity.searchAction.value = "search"
                    activity.searchQuery.value = searchText
                }
                // Returning true marks the search action as consumed, while false for any other
                // action leaves it to default handling.
                return true
            }
        }
        return false
    }
}
