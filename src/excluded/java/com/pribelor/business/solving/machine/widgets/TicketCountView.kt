/*
 * Shows a total count capped as text at "999+", and finds child views through a lazily built cache
 * from view ID to view.
 */
package com.pribelor.business.solving.machine.widgets

import android.view.View
import com.pribelor.business.solving.R
import com.ss.android.ui_standard.roundview.RoundConstraintLayout
import com.ss.android.ui_standard.textview.CommonTextView

class TicketCountView protected constructor() : RoundConstraintLayout(null) {

    @Volatile
    private var totalCount: Long = 0L

    fun setTotalCount(praiseCount: Long) {
        // Example: 999 shows "999", while 1000 and above show "999+".
        this.totalCount = praiseCount
        (findCachedView(R.id.tvCount) as CommonTextView).text =
            if (totalCount < 1000) totalCount.toString() else "999+"
    }

    private var viewCache: HashMap<Int, View?>? = null

    /**
     * The cache map is created on first lookup. A stored null looks the same as a missing entry,
     * so an ID that is not found is searched again on every call.
     */
    fun findCachedView(viewId: Int): View? {
        var cache = viewCache
        if (cache == null) {
            cache = HashMap()
            viewCache = cache
        }

        var view = cache[viewId]
        if (view == null) {
            view = findViewById<View>(viewId)
            cache[viewId] = view
        }

        return view
    }
}
