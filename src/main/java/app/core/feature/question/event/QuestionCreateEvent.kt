package app.core.feature.question.event

import java.io.Serializable

/** The outcome of a question create that a crop page hands on to the solving page. */
data class QuestionCreateEvent(val questionId: String?, val message: String, val success: Boolean) : Serializable
