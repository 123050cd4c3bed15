/*
 * Scrolls the owning view to its answer area on a click on any view.
 */
package com.pribelor.business.ppl.query.view

import android.view.View

internal class ScrollToAnswerAreaClickHandler(
    private val owner: QueryResultView,
) : (View) -> Unit {

    override fun invoke(view: View) {
        owner.scrollToAnswerArea()
    }
}
