package app.common.base.report.params

/** The knowledge point of the question being worked on, kept for the reports sent meanwhile. */
object KnowledgePointHolder {
    @Volatile
    var knowledgePoint: String? = null
        private set

    fun setKnowledgePoint(key: String) {
        knowledgePoint = key
    }
}
