/*
 * Reacts to each edit of the source search box. Empty text clears the results and shows the status
 * view, text over 200 characters is cut back, and any other text is passed to the activity as the
 * search keyword.
 */
package com.pribelor.business.ppl.addsources

import android.text.Editable
import android.text.TextWatcher
import android.view.View

import com.bytedance.android.ehi.ui.view.GEditText
import com.renvenia.android.h.intelligence.R
import com.ss.android.ui_standard.loading.RefreshContainer

class SourceSearchTextWatcher(private val activity: SourceSearchActivity, private val editText: GEditText) :
    TextWatcher {
    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) = Unit

    override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) = Unit

    override fun afterTextChanged(editable: Editable?) {
        var length = editable?.length ?: 0
        // A null Editable counts as length 0, so clearing the box resets the list and disables
        // load-more instead of searching.
        if (length < 1) {
            activity.findViewById<View>(R.id.viewClearText)?.visibility = View.GONE
            activity.showStatusView(activity.findViewById<RefreshContainer>(R.id.refresher))
            activity.findViewById<RefreshContainer>(R.id.refresher)?.setEnableLoadMore(false)
            activity.resultList = arrayListOf()
            activity.adapter.updatePartially(activity.resultList)
        } else if (length > 200) {
            // Pasting 250 characters keeps the first 200. setText then runs this watcher again
            // with length 200, which takes the search branch below.
            val text = activity.findViewById<GEditText>(R.id.etSearchSourcesText)
                ?.text?.toString()
                ?.substring(0, 200)
            activity.findViewById<GEditText>(R.id.etSearchSourcesText).setText(text)
            // Puts the caret at the end of the shortened text.
            editText.setSelection(text?.length ?: 0)
        } else {
            activity.findViewById<View>(R.id.viewClearText)?.visibility = View.VISIBLE
            activity.findViewById<GEditText>(R.id.etSearchSourcesText)?.text?.toString()?.let { keyword ->
                activity.inputSource.value = "user_input"
                activity.searchKeyword.value = keyword
            }
        }
    }
}
