/*
 * Fans each scroll change of a view out to every callback in the result view's
 * layoutChangeListeners, passing the new and old scroll positions unchanged.
 */
package com.pribelor.business.fullpage.query.view

import android.view.View

class ScrollChangeListener(
    private val resultView: QueryResultView,
) : View.OnScrollChangeListener {
    override fun onScrollChange(v: View, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        // Callbacks run in list order on the calling thread.
        resultView.layoutChangeListeners.forEach { callback ->
            callback.invoke(v, scrollX, scrollY, oldScrollX, oldScrollY)
        }
    }
}
