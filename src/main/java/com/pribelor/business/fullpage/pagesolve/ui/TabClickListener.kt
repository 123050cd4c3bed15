/*
 * Forwards a click on a tab view to the callback with that tab's question id.
 */
package com.pribelor.business.fullpage.pagesolve.ui

import android.view.View

class TabClickListener(
    private val onTabClick: (String) -> Unit,
    private val tab: PageQuestionTabItem,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        onTabClick(tab.qid)
    }
}
