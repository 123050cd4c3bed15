/*
 * Routes a click on any view to the owning view's close handler.
 */
package com.pribelor.business.ppl.query.view

import android.view.View

internal class CloseClickHandler(
    private val owner: QueryResultView,
) : (View) -> Unit {

    override fun invoke(view: View) = owner.onCloseClicked()
}
