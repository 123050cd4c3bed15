/*
 * Reports which copilot tool scene was tapped by sending a dialogue_tools tracking event with the
 * scene as its position.
 */
package com.pribelor.business.ppl.query.view

import base.solver.app.ppl.query.viewmodel.action.QueryActions

class CopilotSceneClickListener(private val view: QueryResultView) : Function1<String, Unit> {
    override fun invoke(scene: String) {
        view.actionHandler(
            QueryActions.TrackEvent(
                "dialogue_tools", mapOf("position" to scene)
            )
        )
    }
}
