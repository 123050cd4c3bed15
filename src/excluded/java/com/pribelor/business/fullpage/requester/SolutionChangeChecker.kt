/*
 * Returns true when the two selections' solution IDs differ or the previous status is not 10000,
 * so a null previous always counts as changed.
 */
package com.pribelor.business.fullpage.requester

import app.event3.SolutionSelection

internal object SolutionChangeChecker : (SolutionSelection?, SolutionSelection?) -> Boolean {
    override fun invoke(previous: SolutionSelection?, current: SolutionSelection?): Boolean {
        return current?.solution?.solutionID != previous?.solution?.solutionID || previous?.solution?.solutionStatus != 10000
    }
}
