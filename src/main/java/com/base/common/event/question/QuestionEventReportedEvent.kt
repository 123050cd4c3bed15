package com.base.common.event.question

/** Posted once a question event (such as a solution report) reached the server. */
class QuestionEventReportedEvent
