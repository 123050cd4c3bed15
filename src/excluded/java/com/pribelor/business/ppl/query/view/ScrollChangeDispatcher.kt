/*
 * Forwards each scroll change of a view to every listener in the host's layoutChangeListeners, in
 * list order.
 */
package com.pribelor.business.ppl.query.view

import android.view.View

class ScrollChangeDispatcher(
    private val host: QueryResultView
) : View.OnScrollChangeListener {

    override fun onScrollChange(v: View?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        for (listener in host.layoutChangeListeners) {
            // The v!! throws if the platform passes a null view.
            listener.invoke(v!!, scrollX, scrollY, oldScrollX, oldScrollY)
        }
    }
}
