/*
 * Maps a long press on a view to ClickLiveTutorAction and passes it to the supplied reduce
 * function.
 */
package com.pribelor.business.fullpage.query.view

import android.view.View
import com.pribelor.business.fullpage.query.uilayer.contract.UIAction

class ReduceLongClickListener(private val reduce: (UIAction) -> kotlin.Unit) : View.OnLongClickListener {
    override fun onLongClick(v: View?): Boolean {
        reduce.invoke(UIAction.ClickLiveTutorAction())
        // Returning true consumes the long press.
        return true
    }
}
