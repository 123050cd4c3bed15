/*
 * Turns a click on any view into an InputClicked action sent to reduce, whichever view was
 * clicked.
 */
package com.pribelor.business.ppl.query.view

import android.view.View
import com.pribelor.business.ppl.query.uilayer.contract.UIAction
import jp0.Action

internal class ReduceClickHandler(
    private val reduce: (Action) -> Unit,
) : (View) -> Unit {

    override fun invoke(view: View) {
        reduce(UIAction.InputClicked)
    }
}
