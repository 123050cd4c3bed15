package app.teach

/**
 * Every field has a default, so an empty instance is valid; solutionId and questionId are nullable
 * yet default to 0.
 */
data class TeachInfo(
    /**
     * 作为一个session的标识
     */
    var sessionId: String = "1",
    /**
     * 老师 id
     */
    var tutorId: Long = 0,
    /**
     * 老师轮次id
     */
    var tutorRoundId: Long = 0,
    /**
     * 老师段落id
     */
    var tutorPartId: Long = 0,
    /**
     * 当前消息 id
     */
    val seqId: Long = 0,
    /**
     * 当前确认的消息 id
     */
    val ackSeqId: Long = 0,
    /**
     * 当前轮次
     */
    val round: Int = 0,
    /**
     * 加载解析
     */
    var solutionId: Long? = 0,
    /**
     * 用户提问的题目 id
     */
    var questionId: Long? = 0,
)
