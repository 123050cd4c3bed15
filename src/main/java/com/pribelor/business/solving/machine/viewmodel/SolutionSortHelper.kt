package com.pribelor.business.solving.machine.viewmodel

import com.pribelor.business.solving.data.mockAgentSolution
import com.welsato.h.question.proto.PB_QUESTION

/** Keeps the order the page first showed the solutions in, so later loads don't reshuffle them. */
class SolutionSortHelper {
    var originList: List<SolutionKey> = emptyList()
}

/** Whether this is the placeholder shown until the agent's answer arrives. */
fun PB_QUESTION.Solution.isMockAgentSolution(): Boolean = this === mockAgentSolution
