/*
 * Pairs a UI event with its question id and is itself a UiEvent.
 */
package com.pribelor.business.fullpage.pagesolve.ui

import app.dispatch.UiEvent

data class PageQuestionEffect(
    val qid: String,
    val effect: UiEvent,
) : UiEvent
