/*
 * Turns each scroll change into a ScrollYChanged event carrying only the new vertical offset and
 * passes it to reduce; horizontal and old offsets are ignored.
 */
package com.pribelor.business.concurrent_solving.result

import android.view.View
import app.cyrotor.action.SolvingEvent

internal class ScrollReduceListener(
    private val reduce: (SolvingEvent) -> Unit
) : View.OnScrollChangeListener {
    override fun onScrollChange(
        view: View,
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int
    ) {
        reduce(SolvingEvent.ScrollYChanged(scrollY))
    }
}
