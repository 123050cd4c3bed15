package com.pribelor.common.track

/** A track event under the name the chat's step view builds it by. */
typealias TrackEvent = com.welsato.common.track.TrackEvent

/** The question id parameter of an event. */
fun question_id(questionId: Long): Pair<String, Any?> = "question_id" to questionId.toString()
