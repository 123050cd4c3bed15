package com.solution.common.data.report.record

/** A solution the user reported on a question. */
data class ReportedSolution(val questionId: Long, val solutionId: Long)
