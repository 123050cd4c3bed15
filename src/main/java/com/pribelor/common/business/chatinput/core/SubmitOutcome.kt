/*
 * Result of SubmissionMapper.buildOutcome: a ready submission, a draft blocked by attachment
 * states, or nothing to send.
 */
package com.pribelor.common.business.chatinput.core

import app.chatinput.config.ChatInputDraft
import app.chatinput.config.ChatInputSubmission

sealed class SubmitOutcome {
    data class Ready(
        val submission: ChatInputSubmission
    ) : SubmitOutcome()

    data class Blocked(
        val draft: ChatInputDraft
    ) : SubmitOutcome()


    object Empty : SubmitOutcome()
}
