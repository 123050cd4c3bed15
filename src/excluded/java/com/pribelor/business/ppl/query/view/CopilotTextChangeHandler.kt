/*
 * On each text change, sends an input tracking action through reduce with the page and element
 * from the view's current track info; the changed text itself is not used.
 */
package com.pribelor.business.ppl.query.view

import com.pribelor.business.ppl.query.uilayer.contract.UIAction
import jp0.Action

internal class CopilotTextChangeHandler(
    private val owner: QueryResultView,
    private val reduce: (Action) -> Unit,
) : (String) -> Unit {

    override fun invoke(text: String) {
        val trackInfo = owner.trackInfo()
        reduce(
            UIAction.TrackInput(
                "input_panel",
                "tab_tutor_input_text",
                trackInfo.page,
                trackInfo.element,
            )
        )
    }
}
