package event

/** Posted on the event bus once a question has been reported. */
class QuestionReportedEvent
