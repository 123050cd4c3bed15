/*
 * Click listener that passes its fixed log entry to the callback, ignoring the clicked view.
 */
package com.pribelor.business.fullpage.debug

import android.view.View

class EntryClickListener(
    private val callback: (PageSolveLogEntry) -> Unit,
    private val entry: PageSolveLogEntry
) : View.OnClickListener {

    override fun onClick(v: View?) {
        callback.invoke(entry)
    }
}
