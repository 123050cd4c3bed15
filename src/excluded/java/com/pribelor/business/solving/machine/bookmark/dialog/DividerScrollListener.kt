/*
 * Shows or hides divider_top in the given dialog each time its check_list scrolls, depending on
 * whether the list can still move toward its start; BookMarkFilterChooseDialog attaches one to its
 * list.
 */
package com.pribelor.business.solving.machine.bookmark.dialog

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.renvenia.android.h.intelligence.R
import com.pribelor.business.solving.machine.widgets.LimitRecyclerView
import com.view.ext.visibility.hide
import com.view.ext.visibility.show
import j.l.a.f.f.d

class DividerScrollListener(private val dialog: d)  : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // The top divider is shown only while the list can still scroll up
        with(dialog) {
            // The -1 direction tests scrolling up, so this is false once the first row is fully at
            // the top.
            if(findViewById<LimitRecyclerView>(R.id.check_list).canScrollVertically(-1)) {
                findViewById<View>(R.id.divider_top).show()
            } else {
                findViewById<View>(R.id.divider_top).hide()
            }
        }
    }
}
