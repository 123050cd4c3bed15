/*
 * Turns a long press on a view into a live tutor click action sent to the supplied reducer.
 */
package com.pribelor.business.ppl.query.view

import android.view.View
import com.pribelor.business.ppl.query.uilayer.contract.UIAction

class ReduceLongClickListener(private val reduceAction: (UIAction) -> Unit): View.OnLongClickListener {
    override fun onLongClick(v: View?): Boolean {
        reduceAction.invoke(
            UIAction.ClickLiveTutorAction()
        )
        // Returning true consumes the long press, so no regular click follows it.
        return true
    }
}
