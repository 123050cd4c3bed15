package app.cyrotor.action

/** 解答详情读状态上报的目标。 */
internal data class CymemexAnswerTarget(
    val pageId: String,
    val traceId: String,
    val questionId: Long,
    val solutionId: Long,
    val answerId: Long,
)
