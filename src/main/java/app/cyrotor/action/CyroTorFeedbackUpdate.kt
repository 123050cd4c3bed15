package app.cyrotor.action

/**
 * 反馈更新：目标 id 与反馈类型。
 */
data class CyroTorFeedbackUpdate(
    val questionId: String,
    val solutionId: String,
    val answerId: String,
    val feedbackType: Int,
)
