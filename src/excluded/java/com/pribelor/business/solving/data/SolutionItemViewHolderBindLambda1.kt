/*
 * Click listener for a solution row that ignores the clicked view and passes the model's current
 * solution to the model's callback.
 */
package com.pribelor.business.solving.data

import android.view.View
import app.solving.ui.list.solution.SolutionItemViewHolder

class SolutionItemViewHolderBindLambda1(
    val holder: SolutionItemViewHolder,
    val model: SolutionItem

) : Function1<View, Unit> {
    override fun invoke(v: View) {
        model.callback.invoke(model.solution)
    }
}
