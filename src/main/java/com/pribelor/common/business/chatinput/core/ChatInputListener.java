/*
 * Callback interface that a chat input component reports to. It covers answer and question
 * changes, draft and option updates, media and result selection, submit clicks and blocked
 * submissions, the voice recording lifecycle, count changes and a loading flag.
 */
package com.pribelor.common.business.chatinput.core;

import app.chatinput.config.AuxiliaryActionConfiguration;
import app.chatinput.config.ChatInputAttachment;
import app.chatinput.config.ChatInputDraft;
import app.chatinput.config.EmptyActionConfiguration;

import com.pribelor.common.business.chatinput.media.ChatInputMediaSource;
import com.pribelor.common.business.chatinput.model.SubmissionBlockingReason;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface ChatInputListener {
    void onAnswerRemoved(@NotNull ChatInputAttachment chatInputAttachment);

    void onAnswerSent(@NotNull ChatInputAttachment chatInputAttachment);

    void onClearInput();

    void onCountChanged(int i);

    void onDraftUpdated(@NotNull EmptyActionConfiguration emptyActionConfiguration);

    void onMediaSelected(@NotNull ChatInputMediaSource chatInputMediaSource, int i);

    /**
     * Takes a raw List, so the element type is not checked at compile time and implementers must
     * cast elements themselves.
     */
    void onOptionsUpdated(int i, @NotNull List list);

    void onQuestionChanged(@NotNull ChatInputDraft chatInputDraft);

    void onQuestionRemoved(@NotNull ChatInputDraft chatInputDraft);

    void onResultSelected(@NotNull AuxiliaryActionConfiguration auxiliaryActionConfiguration);

    void onSubmissionBlocked(@NotNull SubmissionBlockingReason submissionBlockingReason);

    void onSubmitClick();

    void onVoiceCancelled();

    /**
     * Unlike onVoiceStarted and onVoiceCancelled, this reports a boolean state.
     */
    void onVoiceEnabledChanged(boolean z);

    void onVoiceStarted();

    void setLoading(boolean z);
}
