package answertrack

/** The page and the page it was opened from, as an answer's events report them. */
data class AnswerTrackPage(val page: String, val fromPage: String)
