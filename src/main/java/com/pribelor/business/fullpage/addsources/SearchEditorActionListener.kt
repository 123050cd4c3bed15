/*
 * Handles the keyboard search key for the source search field by pushing the typed text into the
 * activity's query state.
 */
package com.pribelor.business.fullpage.addsources

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import com.bytedance.android.ehi.ui.view.GEditText
import com.renvenia.android.h.intelligence.R

class SearchEditorActionListener(val activity: SourceSearchActivity) :
    TextView.OnEditorActionListener {
    override fun onEditorAction(
        v: TextView?,
        actionId: Int,
        event: KeyEvent?,
    ): Boolean {
        return when (actionId) {
            EditorInfo.IME_ACTION_SEARCH -> {
                // Reads the current text of the search field; a missing view or missing text
                // leaves the state unchanged, but the action is still consumed.
                val text = (activity.findCachedView(R.id.etSearchSourcesText) as GEditText?)?.text
                val textQuery = text?.toString()
                textQuery?.let {
                    // inputSource is set before queryFlow, so by the time the new query value
                    // arrives, inputSource already reads "search".
                    activity.inputSource.value = "search"
                    activity.queryFlow.value = (it)
                }
                // Returning true consumes the search action; other actions return false and keep
                // their default handling.
                true
            }

            else -> false
        }
    }
}
