/*
 * Turns a view click into an onModelClick call with the item's model key and selection state, and
 * does nothing when the key is null.
 */
package com.pribelor.business.ppl.question.model

import android.view.View

class ModelClickHandler(private val model: ChangeModelViewItem) : Function1<View, Unit> {
    override fun invoke(view: View) {
        val plusModelKey = model.solveModel.modelKey ?: return
        model.clickListener.onModelClick(
                modelKey = plusModelKey,
                selected = model.isSelected
        )
    }
}
