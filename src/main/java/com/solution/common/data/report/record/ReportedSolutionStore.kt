package com.solution.common.data.report.record

/** The solutions reported in this process. */
class ReportedSolutionStore private constructor() {
    private val reported = LinkedHashSet<ReportedSolution>()

    @Synchronized
    fun add(solution: ReportedSolution) {
        reported.add(solution)
    }

    companion object {
        private val instance = ReportedSolutionStore()

        @JvmStatic
        fun getInstance(): ReportedSolutionStore = instance
    }
}
