package com.melsatro.teltenex.ws.v1;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * One client message: the header fields eventId, traceId, timestamp and event, plus one nullable
 * payload field per event kind.
 */
@RpcKeep
public final class TelteNexWs$ClientEvent implements Serializable, Cloneable {
  private static final long serialVersionUID = 0L;


  @RpcFieldTag(id = 1)
  @NameAlias("event_id")
  public String eventId;

  @RpcFieldTag(id = 2)
  @NameAlias("trace_id")
  public String traceId;

  @RpcFieldTag(id = 3)
  public long timestamp;

  @RpcFieldTag(id = 4)
  public String event;

  /**
   * Payload tag ids 100 to 115 follow ClientEventType numbers 1 to 16 in order, so each id is 99
   * plus the type number: sessionInit is 100 for SESSION_INIT 1, and conversationStart is 115 for
   * CONVERSATION_START 16. Header fields keep ids 1 to 4, clear of this range.
   */
  @RpcFieldTag(id = 100)
  @NameAlias("session_init")
  public TelteNexWs$SessionInitData sessionInit;

  @RpcFieldTag(id = 101)
  @NameAlias("session_reconnect")
  public TelteNexWs$SessionReconnectData sessionReconnect;

  @RpcFieldTag(id = 102)
  @NameAlias("session_resume")
  public TelteNexWs$SessionResumeData sessionResume;

  @RpcFieldTag(id = 103)
  @NameAlias("part_skip")
  public TelteNexWs$PartSkipData partSkip;

  @RpcFieldTag(id = 104)
  @NameAlias("quiz_answer_submit")
  public TelteNexWs$QuizAnswerSubmitData quizAnswerSubmit;

  @RpcFieldTag(id = 105)
  @NameAlias("shadowing_submit")
  public TelteNexWs$ShadowingSubmitData shadowingSubmit;

  @RpcFieldTag(id = 106)
  @NameAlias("knowledge_card_got_it")
  public TelteNexWs$KnowledgeCardGotItData knowledgeCardGotIt;

  @RpcFieldTag(id = 107)
  @NameAlias("conversation_message_send")
  public TelteNexWs$ConversationMessageSendData conversationMessageSend;

  @RpcFieldTag(id = 108)
  @NameAlias("conversation_hint_request")
  public TelteNexWs$ConversationHintRequestData conversationHintRequest;

  @RpcFieldTag(id = 109)
  @NameAlias("message_correction_request")
  public TelteNexWs$MessageCorrectionRequestData messageCorrectionRequest;

  @RpcFieldTag(id = 110)
  @NameAlias("message_translation_viewed")
  public TelteNexWs$MessageTranslationViewedData messageTranslationViewed;

  @RpcFieldTag(id = 111)
  @NameAlias("message_translation_request")
  public TelteNexWs$MessageTranslationRequestData messageTranslationRequest;

  @RpcFieldTag(id = 112)
  @NameAlias("word_definition_request")
  public TelteNexWs$WordDefinitionRequestData wordDefinitionRequest;

  @RpcFieldTag(id = 113)
  @NameAlias("message_audio_played")
  public TelteNexWs$MessageAudioPlayedData messageAudioPlayed;

  @RpcFieldTag(id = 114)
  @NameAlias("session_leave")
  public TelteNexWs$SessionLeaveData sessionLeave;

  @RpcFieldTag(id = 115)
  @NameAlias("conversation_start")
  public TelteNexWs$ConversationStartData conversationStart;


  /**
   * Shallow copy: the clone shares every payload object with the original, so mutating a payload
   * through either one affects both.
   */
  @Override
  public Object clone() throws CloneNotSupportedException {
    return super.clone();
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Non-ClientEvent arguments fall to Object.equals, an identity test already failed above, so
    // the result is false.
    if (!(o instanceof TelteNexWs$ClientEvent)) {
      return super.equals(o);
    }
    TelteNexWs$ClientEvent other = (TelteNexWs$ClientEvent) o;

    // All 20 fields take part, so two events differ if a payload is set on one side and null on
    // the other.
    if (eventId != null ? !eventId.equals(other.eventId) : other.eventId != null) {
      return false;
    }
    if (traceId != null ? !traceId.equals(other.traceId) : other.traceId != null) {
      return false;
    }
    if (!(timestamp == other.timestamp)) {
      return false;
    }
    if (event != null ? !event.equals(other.event) : other.event != null) {
      return false;
    }
    if (sessionInit != null ? !sessionInit.equals(other.sessionInit) : other.sessionInit != null) {
      return false;
    }
    if (sessionReconnect != null ? !sessionReconnect.equals(other.sessionReconnect) : other.sessionReconnect != null) {
      return false;
    }
    if (sessionResume != null ? !sessionResume.equals(other.sessionResume) : other.sessionResume != null) {
      return false;
    }
    if (partSkip != null ? !partSkip.equals(other.partSkip) : other.partSkip != null) {
      return false;
    }
    if (quizAnswerSubmit != null ? !quizAnswerSubmit.equals(other.quizAnswerSubmit) : other.quizAnswerSubmit != null) {
      return false;
    }
    if (shadowingSubmit != null ? !shadowingSubmit.equals(other.shadowingSubmit) : other.shadowingSubmit != null) {
      return false;
    }
    if (knowledgeCardGotIt != null ? !knowledgeCardGotIt.equals(other.knowledgeCardGotIt) : other.knowledgeCardGotIt != null) {
      return false;
    }
    if (conversationMessageSend != null ? !conversationMessageSend.equals(other.conversationMessageSend) : other.conversationMessageSend != null) {
      return false;
    }
    if (conversationHintRequest != null ? !conversationHintRequest.equals(other.conversationHintRequest) : other.conversationHintRequest != null) {
      return false;
    }
    if (messageCorrectionRequest != null ? !messageCorrectionRequest.equals(other.messageCorrectionRequest) : other.messageCorrectionRequest != null) {
      return false;
    }
    if (messageTranslationViewed != null ? !messageTranslationViewed.equals(other.messageTranslationViewed) : other.messageTranslationViewed != null) {
      return false;
    }
    if (messageTranslationRequest != null ? !messageTranslationRequest.equals(other.messageTranslationRequest) : other.messageTranslationRequest != null) {
      return false;
    }
    if (wordDefinitionRequest != null ? !wordDefinitionRequest.equals(other.wordDefinitionRequest) : other.wordDefinitionRequest != null) {
      return false;
    }
    if (messageAudioPlayed != null ? !messageAudioPlayed.equals(other.messageAudioPlayed) : other.messageAudioPlayed != null) {
      return false;
    }
    if (sessionLeave != null ? !sessionLeave.equals(other.sessionLeave) : other.sessionLeave != null) {
      return false;
    }
    if (conversationStart != null ? !conversationStart.equals(other.conversationStart) : other.conversationStart != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Fields combine in the same order equals checks them, with each null adding 0 at its
    // position. eventId's hash ends up multiplied by 31 nineteen times, wrapping on int overflow.
    int result = 0;
    result = 31 * result + (eventId != null ? eventId.hashCode() : 0);
    result = 31 * result + (traceId != null ? traceId.hashCode() : 0);
    long timestamp_V = timestamp;
    // Folds the 64-bit timestamp by XOR of its halves; a value below 2^32, such as 1000,
    // contributes itself.
    result = 31 * result + (int)(timestamp_V ^ (timestamp_V >>> 32));
    result = 31 * result + (event != null ? event.hashCode() : 0);
    result = 31 * result + (sessionInit != null ? sessionInit.hashCode() : 0);
    result = 31 * result + (sessionReconnect != null ? sessionReconnect.hashCode() : 0);
    result = 31 * result + (sessionResume != null ? sessionResume.hashCode() : 0);
    result = 31 * result + (partSkip != null ? partSkip.hashCode() : 0);
    result = 31 * result + (quizAnswerSubmit != null ? quizAnswerSubmit.hashCode() : 0);
    result = 31 * result + (shadowingSubmit != null ? shadowingSubmit.hashCode() : 0);
    result = 31 * result + (knowledgeCardGotIt != null ? knowledgeCardGotIt.hashCode() : 0);
    result = 31 * result + (conversationMessageSend != null ? conversationMessageSend.hashCode() : 0);
    result = 31 * result + (conversationHintRequest != null ? conversationHintRequest.hashCode() : 0);
    result = 31 * result + (messageCorrectionRequest != null ? messageCorrectionRequest.hashCode() : 0);
    result = 31 * result + (messageTranslationViewed != null ? messageTranslationViewed.hashCode() : 0);
    result = 31 * result + (messageTranslationRequest != null ? messageTranslationRequest.hashCode() : 0);
    result = 31 * result + (wordDefinitionRequest != null ? wordDefinitionRequest.hashCode() : 0);
    result = 31 * result + (messageAudioPlayed != null ? messageAudioPlayed.hashCode() : 0);
    result = 31 * result + (sessionLeave != null ? sessionLeave.hashCode() : 0);
    result = 31 * result + (conversationStart != null ? conversationStart.hashCode() : 0);
    return result;
  }
}
