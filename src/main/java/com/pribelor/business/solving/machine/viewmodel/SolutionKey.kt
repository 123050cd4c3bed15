package com.pribelor.business.solving.machine.viewmodel

/** A solution's place in the page's answer order: its type and id. */
data class SolutionKey(val solutionType: Int, val solutionId: String)
