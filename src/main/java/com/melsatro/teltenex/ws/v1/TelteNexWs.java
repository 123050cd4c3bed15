package com.melsatro.teltenex.ws.v1;

import app.binding3.NameAlias;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import java.io.Serializable;
import java.util.List;

public final class TelteNexWs {
    private TelteNexWs() {}

    @RpcKeep
    public static final class Audio implements Serializable, Cloneable {
      private static final long serialVersionUID = 0L;


      @RpcFieldTag(id = 1)
      public String url;

      @RpcFieldTag(id = 2)
      public boolean binary;

      @RpcFieldTag(id = 3)
      @NameAlias("duration_ms")
      public long durationMs;

      @RpcFieldTag(id = 4, tag = RpcFieldTag.Tag.REPEATED)
      public List<TelteNexWs.AudioViseme> visemes;


      /**
       * Object.clone makes a shallow copy, so the clone shares its visemes list with the original.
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
        if (!(o instanceof TelteNexWs.Audio)) {
          // Other types reach Object.equals, whose identity test already failed above, so this returns
          // false.
          return super.equals(o);
        }
        TelteNexWs.Audio other = (TelteNexWs.Audio) o;

        if (!(durationMs == other.durationMs)) {
          return false;
        }
        if (visemes != null ? !visemes.equals(other.visemes) : other.visemes != null) {
          return false;
        }
        if (url != null ? !url.equals(other.url) : other.url != null) {
          return false;
        }
        if (!(binary == other.binary)) {
          return false;
        }
        return true;
      }

      @Override
      public int hashCode() {
        int result = 0;
        long durationMs_V = durationMs;
        // XOR of the high and low halves folds the long into an int: 4294967298 (high 1, low 2)
        // contributes 3.
        result = 31 * result + (int)(durationMs_V ^ (durationMs_V >>> 32));
        result = 31 * result + (visemes != null ? visemes.hashCode() : 0);
        result = 31 * result + (url != null ? url.hashCode() : 0);
        result = 31 * result + (binary ? 1 : 0);
        return result;
      }
    }

    @RpcKeep
    public static final class AudioViseme implements Serializable, Cloneable {
      private static final long serialVersionUID = 0L;


      @RpcFieldTag(id = 1)
      public double start;

      @RpcFieldTag(id = 2)
      public double end;

      @RpcFieldTag(id = 3)
      public String value;


      @Override
      public Object clone() throws CloneNotSupportedException {
        return super.clone();
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (!(o instanceof TelteNexWs.AudioViseme)) {
          return super.equals(o);
        }
        TelteNexWs.AudioViseme other = (TelteNexWs.AudioViseme) o;

        // Double.compare counts NaN as equal to NaN and 0.0 as unequal to -0.0, matching the bit
        // patterns hashed below.
        if (!(Double.compare(start, other.start) == 0)) {
          return false;
        }
        if (!(Double.compare(end, other.end) == 0)) {
          return false;
        }
        if (value != null ? !value.equals(other.value) : other.value != null) {
          return false;
        }
        return true;
      }

      @Override
      public int hashCode() {
        int result = 0;
        // Hashing the bit pattern keeps equal values, NaN included, hashing alike as equals requires.
        long start_V = Double.doubleToLongBits(start);
        result = 31 * result + (int)(start_V ^ (start_V >>> 32));
        long end_V = Double.doubleToLongBits(end);
        result = 31 * result + (int)(end_V ^ (end_V >>> 32));
        result = 31 * result + (value != null ? value.hashCode() : 0);
        return result;
      }
    }

    /**
     * One client message: the header fields eventId, traceId, timestamp and event, plus one nullable
     * payload field per event kind.
     */
    @RpcKeep
    public static final class ClientEvent implements Serializable, Cloneable {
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
      public TelteNexWs.SessionInitData sessionInit;

      @RpcFieldTag(id = 101)
      @NameAlias("session_reconnect")
      public TelteNexWs.SessionReconnectData sessionReconnect;

      @RpcFieldTag(id = 102)
      @NameAlias("session_resume")
      public TelteNexWs.SessionResumeData sessionResume;

      @RpcFieldTag(id = 103)
      @NameAlias("part_skip")
      public TelteNexWs.PartSkipData partSkip;

      @RpcFieldTag(id = 104)
      @NameAlias("quiz_answer_submit")
      public TelteNexWs.QuizAnswerSubmitData quizAnswerSubmit;

      @RpcFieldTag(id = 105)
      @NameAlias("shadowing_submit")
      public TelteNexWs.ShadowingSubmitData shadowingSubmit;

      @RpcFieldTag(id = 106)
      @NameAlias("knowledge_card_got_it")
      public TelteNexWs.KnowledgeCardGotItData knowledgeCardGotIt;

      @RpcFieldTag(id = 107)
      @NameAlias("conversation_message_send")
      public TelteNexWs.ConversationMessageSendData conversationMessageSend;

      @RpcFieldTag(id = 108)
      @NameAlias("conversation_hint_request")
      public TelteNexWs.ConversationHintRequestData conversationHintRequest;

      @RpcFieldTag(id = 109)
      @NameAlias("message_correction_request")
      public TelteNexWs.MessageCorrectionRequestData messageCorrectionRequest;

      @RpcFieldTag(id = 110)
      @NameAlias("message_translation_viewed")
      public TelteNexWs.MessageTranslationViewedData messageTranslationViewed;

      @RpcFieldTag(id = 111)
      @NameAlias("message_translation_request")
      public TelteNexWs.MessageTranslationRequestData messageTranslationRequest;

      @RpcFieldTag(id = 112)
      @NameAlias("word_definition_request")
      public TelteNexWs.WordDefinitionRequestData wordDefinitionRequest;

      @RpcFieldTag(id = 113)
      @NameAlias("message_audio_played")
      public TelteNexWs.MessageAudioPlayedData messageAudioPlayed;

      @RpcFieldTag(id = 114)
      @NameAlias("session_leave")
      public TelteNexWs.SessionLeaveData sessionLeave;

      @RpcFieldTag(id = 115)
      @NameAlias("conversation_start")
      public TelteNexWs.ConversationStartData conversationStart;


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
        if (!(o instanceof TelteNexWs.ClientEvent)) {
          return super.equals(o);
        }
        TelteNexWs.ClientEvent other = (TelteNexWs.ClientEvent) o;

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

    /**
     * Each constant carries its wire number, and each NameAlias is that same number as text;
     * UNRECOGNIZED holds -1.
     */
    @RpcKeep
    public enum ClientEventType {
      @NameAlias("0")
      CLIENT_EVENT_TYPE_UNSPECIFIED(0), @NameAlias("1")
      CLIENT_EVENT_TYPE_SESSION_INIT(1), @NameAlias("2")
      CLIENT_EVENT_TYPE_SESSION_RECONNECT(2), @NameAlias("3")
      CLIENT_EVENT_TYPE_SESSION_RESUME(3), @NameAlias("4")
      CLIENT_EVENT_TYPE_PART_SKIP(4), @NameAlias("5")
      CLIENT_EVENT_TYPE_QUIZ_ANSWER_SUBMIT(5), @NameAlias("6")
      CLIENT_EVENT_TYPE_SHADOWING_SUBMIT(6), @NameAlias("7")
      CLIENT_EVENT_TYPE_KNOWLEDGE_CARD_GOT_IT(7), @NameAlias("8")
      CLIENT_EVENT_TYPE_CONVERSATION_MESSAGE_SEND(8), @NameAlias("9")
      CLIENT_EVENT_TYPE_CONVERSATION_HINT_REQUEST(9), @NameAlias("10")
      CLIENT_EVENT_TYPE_MESSAGE_CORRECTION_REQUEST(10), @NameAlias("11")
      CLIENT_EVENT_TYPE_MESSAGE_TRANSLATION_VIEWED(11), @NameAlias("12")
      CLIENT_EVENT_TYPE_MESSAGE_TRANSLATION_REQUEST(12), @NameAlias("13")
      CLIENT_EVENT_TYPE_WORD_DEFINITION_REQUEST(13), @NameAlias("14")
      CLIENT_EVENT_TYPE_MESSAGE_AUDIO_PLAYED(14), @NameAlias("15")
      CLIENT_EVENT_TYPE_SESSION_LEAVE(15), @NameAlias("16")
      CLIENT_EVENT_TYPE_CONVERSATION_START(16), UNRECOGNIZED(-1);

      private final int value;

      private ClientEventType(int value) {
        this.value = value;
      }

      /**
       * UNRECOGNIZED has no number of its own, so callers must rule it out before asking for one.
       */
      public final int getValue() {
        if (this == UNRECOGNIZED) {
          throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
        return value;
      }

      /**
       * Maps 0 to 16 to constants. Any other number, -1 included, returns null rather than
       * UNRECOGNIZED, so callers must handle null.
       */
      public static TelteNexWs.ClientEventType findByValue(int value) {
        switch (value) {
          case 0: return CLIENT_EVENT_TYPE_UNSPECIFIED;
          case 1: return CLIENT_EVENT_TYPE_SESSION_INIT;
          case 2: return CLIENT_EVENT_TYPE_SESSION_RECONNECT;
          case 3: return CLIENT_EVENT_TYPE_SESSION_RESUME;
          case 4: return CLIENT_EVENT_TYPE_PART_SKIP;
          case 5: return CLIENT_EVENT_TYPE_QUIZ_ANSWER_SUBMIT;
          case 6: return CLIENT_EVENT_TYPE_SHADOWING_SUBMIT;
          case 7: return CLIENT_EVENT_TYPE_KNOWLEDGE_CARD_GOT_IT;
          case 8: return CLIENT_EVENT_TYPE_CONVERSATION_MESSAGE_SEND;
          case 9: return CLIENT_EVENT_TYPE_CONVERSATION_HINT_REQUEST;
          case 10: return CLIENT_EVENT_TYPE_MESSAGE_CORRECTION_REQUEST;
          case 11: return CLIENT_EVENT_TYPE_MESSAGE_TRANSLATION_VIEWED;
          case 12: return CLIENT_EVENT_TYPE_MESSAGE_TRANSLATION_REQUEST;
          case 13: return CLIENT_EVENT_TYPE_WORD_DEFINITION_REQUEST;
          case 14: return CLIENT_EVENT_TYPE_MESSAGE_AUDIO_PLAYED;
          case 15: return CLIENT_EVENT_TYPE_SESSION_LEAVE;
          case 16: return CLIENT_EVENT_TYPE_CONVERSATION_START;
          default: return null;
        }
      }
    }

    @RpcKeep
    public static final class ConversationFinishedData implements Serializable, Cloneable {
      private static final long serialVersionUID = 0L;


      @RpcFieldTag(id = 1)
      public String reason;

      @RpcFieldTag(id = 2, tag = RpcFieldTag.Tag.REPEATED)
      @NameAlias("completed_task_ids")
      public List<String> completedTaskIds;


      /**
       * Shallow copy: the clone shares the completedTaskIds list with the original.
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
        if (!(o instanceof TelteNexWs.ConversationFinishedData)) {
          return super.equals(o);
        }
        TelteNexWs.ConversationFinishedData other = (TelteNexWs.ConversationFinishedData) o;

        if (reason != null ? !reason.equals(other.reason) : other.reason != null) {
          return false;
        }
        // List.equals is order-sensitive, and a null list is unequal to an empty one.
        if (completedTaskIds != null ? !completedTaskIds.equals(other.completedTaskIds) : other.completedTaskIds != null) {
          return false;
        }
        return true;
      }

      @Override
      public int hashCode() {
        int result = 0;
        result = 31 * result + (reason != null ? reason.hashCode() : 0);
        // A null list adds 0 but an empty list hashes to 1, so the two also hash apart.
        result = 31 * result + (completedTaskIds != null ? completedTaskIds.hashCode() : 0);
        return result;
      }
    }

    @RpcKeep
    public static final class ConversationHintReadyData implements Serializable, Cloneable {
      private static final long serialVersionUID = 0L;


      @RpcFieldTag(id = 1)
      public TelteNexWs.EnrichedText content;


      /**
       * Shallow copy: the clone shares the same EnrichedText object.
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
        if (!(o instanceof TelteNexWs.ConversationHintReadyData)) {
          return super.equals(o);
        }
        TelteNexWs.ConversationHintReadyData other = (TelteNexWs.ConversationHintReadyData) o;

        if (content != null ? !content.equals(other.content) : other.content != null) {
          return false;
        }
        return true;
      }

      @Override
      public int hashCode() {
        int result = 0;
        // With a single field, the hash is content's own hash, or 0 when content is null.
        result = 31 * result + (content != null ? content.hashCode() : 0);
        return result;
      }
    }

    @RpcKeep
    public static final class ConversationHintRequestData implements Serializable, Cloneable {
      private static final long serialVersionUID = 0L;


      @RpcFieldTag(id = 1)
      @NameAlias("message_id")
      public String messageId;


      @Override
      public Object clone() throws CloneNotSupportedException {
        return super.clone();
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (!(o instanceof TelteNexWs.ConversationHintRequestData)) {
          return super.equals(o);
        }
        TelteNexWs.ConversationHintRequestData other = (TelteNexWs.ConversationHintRequestData) o;

        // Two requests that both have a null messageId compare equal.
        if (messageId != null ? !messageId.equals(other.messageId) : other.messageId != null) {
          return false;
        }
        return true;
      }

      @Override
      public int hashCode() {
        int result = 0;
        // The result equals messageId.hashCode(), since 31 times the starting 0 adds nothing; a null
        // id hashes to 0.
        result = 31 * result + (messageId != null ? messageId.hashCode() : 0);
        return result;
      }
    }

    /**
     * Wire payload compared by value. A null field equals only another null field, so two instances
     * with both fields null are equal.
     */
    @RpcKeep
    public static final class ConversationMessageInput implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;
        /**
         * Field ids fix each tag, not declaration order: audio is declared first but carries id 2.
         */
        @RpcFieldTag(id = 2)
        public TelteNexWs.UploadedAudio audio;
        @RpcFieldTag(id = 1)
        public String text;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (obj instanceof TelteNexWs.ConversationMessageInput) {
                TelteNexWs.ConversationMessageInput other = (TelteNexWs.ConversationMessageInput) obj;
                String str = this.text;
                if (str != null ? !str.equals(other.text) : other.text != null) {
                    return false;
                }
                TelteNexWs.UploadedAudio uploadedAudio = this.audio;
                TelteNexWs.UploadedAudio uploadedAudio2 = other.audio;
                if (uploadedAudio != null ? !uploadedAudio.equals(uploadedAudio2) : uploadedAudio2 != null) {
                    return false;
                }
                return true;
            }
            return super.equals(obj);
        }

        @Override
        public int hashCode() {
            int i = 0;
            int result = ((this.text != null ? this.text.hashCode() : 0) + 0) * 31;
            if (this.audio != null) {
                i = this.audio.hashCode();
            }
            return i + result;
        }
    }

    /**
     * Pairs a message id with its input. Equality uses the input's own equals, so the nested text and
     * audio both count.
     */
    @RpcKeep
    public static final class ConversationMessageSendData implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(id = 2)
        public TelteNexWs.ConversationMessageInput input;
        @RpcFieldTag(id = 1)
        @NameAlias("message_id")
        public String messageId;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (obj instanceof TelteNexWs.ConversationMessageSendData) {
                TelteNexWs.ConversationMessageSendData other = (TelteNexWs.ConversationMessageSendData) obj;
                String str = this.messageId;
                if (str != null ? !str.equals(other.messageId) : other.messageId != null) {
                    return false;
                }
                TelteNexWs.ConversationMessageInput conversationMessageInput = this.input;
                TelteNexWs.ConversationMessageInput conversationMessageInput2 = other.input;
                if (conversationMessageInput != null ? !conversationMessageInput.equals(conversationMessageInput2) : conversationMessageInput2 != null) {
                    return false;
                }
                return true;
            }
            return super.equals(obj);
        }

        @Override
        public int hashCode() {
            int i = 0;
            int result = ((this.messageId != null ? this.messageId.hashCode() : 0) + 0) * 31;
            if (this.input != null) {
                i = this.input.hashCode();
            }
            return i + result;
        }
    }

    /**
     * Single-field payload whose equality and hash depend on partId alone.
     */
    @RpcKeep
    public static final class ConversationStartData implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(id = 1)
        @NameAlias("part_id")
        public String partId;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (obj instanceof TelteNexWs.ConversationStartData) {
                TelteNexWs.ConversationStartData other = (TelteNexWs.ConversationStartData) obj;
                String str = this.partId;
                if (str != null ? !str.equals(other.partId) : other.partId != null) {
                    return false;
                }
                return true;
            }
            // Any other type falls back to Object.equals. That is identity, so it is false at this
            // point.
            return super.equals(obj);
        }

        @Override
        public int hashCode() {
            // With one field the hash is partId's hash, or 0 when partId is null.
            int result = 0 + 0;
            if (this.partId != null) {
                return this.partId.hashCode() + result;
            }
            return 0 + result;
        }
    }

    @RpcKeep
    public static final class EnrichedText implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;
        /**
         * The ids run text 1, audio 2, translation 3, whatever the declaration order.
         */
        @RpcFieldTag(id = 2)
        public TelteNexWs.Audio audio;
        @RpcFieldTag(id = 3)
        public String translation;
        @RpcFieldTag(id = 1)
        public String text;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (obj instanceof TelteNexWs.EnrichedText) {
                TelteNexWs.EnrichedText other = (TelteNexWs.EnrichedText) obj;
                String str = this.text;
                if (str != null ? !str.equals(other.text) : other.text != null) {
                    return false;
                }
                TelteNexWs.Audio audio = this.audio;
                TelteNexWs.Audio audio2 = other.audio;
                if (audio != null ? !audio.equals(audio2) : audio2 != null) {
                    return false;
                }
                String str2 = this.translation;
                String str3 = other.translation;
                if (str2 != null ? !str2.equals(str3) : str3 != null) {
                    return false;
                }
                return true;
            }
            // Any other type goes to Object.equals, which is identity and so false here.
            return super.equals(obj);
        }

        @Override
        public int hashCode() {
            int result = 0;
            int result2 = ((this.text != null ? this.text.hashCode() : 0) + 0) * 31;
            if (this.audio != null) {
                result = this.audio.hashCode();
            }
            int result3 = result2 + result;
            if (this.translation != null) {
                return this.translation.hashCode() + (result3 * 31);
            }
            return (result3 * 31) + 0;
        }
    }

    @RpcKeep
    public static final class ErrorData implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(id = 1)
        public int code;
        @RpcFieldTag(id = 2)
        public String msg;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (obj instanceof TelteNexWs.ErrorData) {
                TelteNexWs.ErrorData other = (TelteNexWs.ErrorData) obj;
                // The int code is compared first. After that, msg matches only an equal string, or
                // null against null.
                if (this.code != other.code) {
                    return false;
                }
                String str = this.msg;
                String str2 = other.msg;
                if (str != null ? str.equals(str2) : str2 == null) {
                    return true;
                }
                return false;
            }
            return super.equals(obj);
        }

        @Override
        public int hashCode() {
            int result = ((0 + this.code) * 31) + 0;
            if (this.msg != null) {
                return this.msg.hashCode() + result;
            }
            return 0 + result;
        }
    }

    @RpcKeep
    public static final class KnowledgeCard implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;
        /**
         * Repeated fields are lists. List.equals compares element by element, so order and duplicates
         * affect equality.
         */
        @RpcFieldTag(id = 3, tag = RpcFieldTag.Tag.REPEATED)
        public List<TelteNexWs.KnowledgeCardSection> sections;
        @RpcFieldTag(id = 1)
        public String status;
        @RpcFieldTag(id = 2)
        public String title;
        @RpcFieldTag(id = 4, tag = RpcFieldTag.Tag.REPEATED)
        public List<TelteNexWs.EnrichedText> examples;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (obj instanceof TelteNexWs.KnowledgeCard) {
                TelteNexWs.KnowledgeCard other = (TelteNexWs.KnowledgeCard) obj;
                String str = this.status;
                if (str != null ? !str.equals(other.status) : other.status != null) {
                    return false;
                }
                String str2 = this.title;
                if (str2 != null ? !str2.equals(other.title) : other.title != null) {
                    return false;
                }
                // A null list and an empty list are unequal here. They also hash differently: 0
                // against the empty list's 1.
                List<TelteNexWs.KnowledgeCardSection> list = this.sections;
                if (list != null ? !list.equals(other.sections) : other.sections != null) {
                    return false;
                }
                List<TelteNexWs.EnrichedText> list2 = this.examples;
                List<TelteNexWs.EnrichedText> list3 = other.examples;
                if (list2 != null ? !list2.equals(list3) : list3 != null) {
                    return false;
                }
                return true;
            }
            return super.equals(obj);
        }

        @Override
        public int hashCode() {
            int result = (this.status != null ? this.status.hashCode() : 0) + 0;
            int result2 = (result * 31) + (this.title != null ? this.title.hashCode() : 0);
            int result3 = (result2 * 31) + (this.sections != null ? this.sections.hashCode() : 0);
            if (this.examples != null) {
                return (result3 * 31) + this.examples.hashCode();
            }
            return result3 * 31;
        }
    }

    /**
     * Carries only a message id. Two instances are equal exactly when their ids are equal or both
     * null.
     */
    @RpcKeep
    public static final class KnowledgeCardGotItData implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(id = 1)
        @NameAlias("message_id")
        public String messageId;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (obj instanceof TelteNexWs.KnowledgeCardGotItData) {
                TelteNexWs.KnowledgeCardGotItData other = (TelteNexWs.KnowledgeCardGotItData) obj;
                String str = this.messageId;
                if (str != null ? !str.equals(other.messageId) : other.messageId != null) {
                    return false;
                }
                return true;
            }
            return super.equals(obj);
        }

        @Override
        public int hashCode() {
            // The hash is messageId's hash, or 0 when it is null.
            int result = 0 + 0;
            if (this.messageId != null) {
                return this.messageId.hashCode() + result;
            }
            return 0 + result;
        }
    }

    @RpcKeep
    public static final class KnowledgeCardSection implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(id = 2)
        public String content;
        /**
         * Title has id 1 and content id 2, although content is declared first.
         */
        @RpcFieldTag(id = 1)
        public String title;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (obj instanceof TelteNexWs.KnowledgeCardSection) {
                TelteNexWs.KnowledgeCardSection other = (TelteNexWs.KnowledgeCardSection) obj;
                String str = this.title;
                if (str != null ? !str.equals(other.title) : other.title != null) {
                    return false;
                }
                String str2 = this.content;
                String str3 = other.content;
                if (str2 != null ? !str2.equals(str3) : str3 != null) {
                    return false;
                }
                return true;
            }
            return super.equals(obj);
        }

        @Override
        public int hashCode() {
            int result = ((this.title != null ? this.title.hashCode() : 0) + 0) * 31;
            if (this.content != null) {
                return this.content.hashCode() + result;
            }
            return 0 + result;
        }
    }

    /**
     * Envelope for one message. Type is a plain string, and each payload is its own nullable member.
     * All eight fields are compared, so an extra populated payload makes two messages unequal.
     */
    @RpcKeep
    public static final class Message implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(id = 1)
        @NameAlias("message_id")
        public String messageId;
        @RpcFieldTag(id = 2)
        public String type;
        /**
         * Payload ids start at 10; this class uses no id from 3 to 9.
         */
        @RpcFieldTag(id = 10)
        @NameAlias("part_entry")
        public TelteNexWs.PartEntry partEntry;
        @RpcFieldTag(id = 11)
        @NameAlias("user_text")
        public TelteNexWs.UserText userText;
        @RpcFieldTag(id = 12)
        @NameAlias("tutor_text")
        public TelteNexWs.TutorText tutorText;
        @RpcFieldTag(id = 13)
        @NameAlias("vocabulary_card")
        public TelteNexWs.VocabularyCard vocabularyCard;
        @RpcFieldTag(id = 14)
        @NameAlias("knowledge_card")
        public TelteNexWs.KnowledgeCard knowledgeCard;
        @RpcFieldTag(id = 15)
        public TelteNexWs.Quiz quiz;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            // Non-Message objects defer to Object.equals, which is identity and so false here.
            if (!(obj instanceof TelteNexWs.Message)) {
                return super.equals(obj);
            }
            TelteNexWs.Message other = (TelteNexWs.Message) obj;
            String str = this.messageId;
            if (str != null ? !str.equals(other.messageId) : other.messageId != null) {
                return false;
            }
            String str2 = this.type;
            if (str2 != null ? !str2.equals(other.type) : other.type != null) {
                return false;
            }
            TelteNexWs.PartEntry partEntry = this.partEntry;
            if (partEntry != null ? !partEntry.equals(other.partEntry) : other.partEntry != null) {
                return false;
            }
            TelteNexWs.UserText userText = this.userText;
            if (userText != null ? !userText.equals(other.userText) : other.userText != null) {
                return false;
            }
            TelteNexWs.TutorText tutorText = this.tutorText;
            if (tutorText != null ? !tutorText.equals(other.tutorText) : other.tutorText != null) {
                return false;
            }
            TelteNexWs.VocabularyCard vocabularyCard = this.vocabularyCard;
            if (vocabularyCard != null ? !vocabularyCard.equals(other.vocabularyCard) : other.vocabularyCard != null) {
                return false;
            }
            TelteNexWs.KnowledgeCard knowledgeCard = this.knowledgeCard;
            if (knowledgeCard != null ? !knowledgeCard.equals(other.knowledgeCard) : other.knowledgeCard != null) {
                return false;
            }
            TelteNexWs.Quiz quiz = this.quiz;
            TelteNexWs.Quiz quiz2 = other.quiz;
            if (quiz != null ? !quiz.equals(quiz2) : quiz2 != null) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = ((this.messageId != null ? this.messageId.hashCode() : 0) + 0) * 31;
            int result2 = (result + (this.type != null ? this.type.hashCode() : 0)) * 31;
            int result3 = (result2 + (this.partEntry != null ? this.partEntry.hashCode() : 0)) * 31;
            int result4 = (result3 + (this.userText != null ? this.userText.hashCode() : 0)) * 31;
            int result5 = (result4 + (this.tutorText != null ? this.tutorText.hashCode() : 0)) * 31;
            int result6 = (result5 + (this.vocabularyCard != null ? this.vocabularyCard.hashCode() : 0)) * 31;
            int result7 = (result6 + (this.knowledgeCard != null ? this.knowledgeCard.hashCode() : 0)) * 31;
            return result7 + (this.quiz != null ? this.quiz.hashCode() : 0);
        }
    }

    /**
     * Reports that a message's audio was played. Both fields take part in equality and hash.
     */
    @RpcKeep
    public static final class MessageAudioPlayedData implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(id = 1)
        @NameAlias("message_id")
        public String messageId;
        @RpcFieldTag(id = 2)
        @NameAlias("playback_source")
        public String playbackSource;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (obj instanceof TelteNexWs.MessageAudioPlayedData) {
                TelteNexWs.MessageAudioPlayedData other = (TelteNexWs.MessageAudioPlayedData) obj;
                String str = this.messageId;
                if (str != null ? !str.equals(other.messageId) : other.messageId != null) {
                    return false;
                }
                String str2 = this.playbackSource;
                String str3 = other.playbackSource;
                if (str2 != null ? !str2.equals(str3) : str3 != null) {
                    return false;
                }
                return true;
            }
            return super.equals(obj);
        }

        @Override
        public int hashCode() {
            int result = ((this.messageId != null ? this.messageId.hashCode() : 0) + 0) * 31;
            if (this.playbackSource != null) {
                return this.playbackSource.hashCode() + result;
            }
            return 0 + result;
        }
    }

    /**
     * Carries only a message id. Equality and hash depend on that id alone, with null equal only to
     * null.
     */
    @RpcKeep
    public static final class MessageCorrectionRequestData implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(id = 1)
        @NameAlias("message_id")
        public String messageId;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (obj instanceof TelteNexWs.MessageCorrectionRequestData) {
                TelteNexWs.MessageCorrectionRequestData other = (TelteNexWs.MessageCorrectionRequestData) obj;
                String str = this.messageId;
                if (str != null ? !str.equals(other.messageId) : other.messageId != null) {
                    return false;
                }
                return true;
            }
            return super.equals(obj);
        }

        @Override
        public int hashCode() {
            // The hash is messageId's hash, or 0 when it is null.
            int result = 0 + 0;
            if (this.messageId != null) {
                return this.messageId.hashCode() + result;
            }
            return 0 + result;
        }
    }

    /**
     * Wraps one message. Equality delegates to Message.equals, so all eight of its fields are
     * compared.
     */
    @RpcKeep
    public static final class MessageCreatedData implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(id = 1)
        public TelteNexWs.Message message;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (obj instanceof TelteNexWs.MessageCreatedData) {
                TelteNexWs.MessageCreatedData other = (TelteNexWs.MessageCreatedData) obj;
                TelteNexWs.Message message = this.message;
                TelteNexWs.Message message2 = other.message;
                if (message != null ? !message.equals(message2) : message2 != null) {
                    return false;
                }
                return true;
            }
            return super.equals(obj);
        }

        @Override
        public int hashCode() {
            // The hash is the message's hash, or 0 when the message is null.
            int result = 0 + 0;
            if (this.message != null) {
                return this.message.hashCode() + result;
            }
            return 0 + result;
        }
    }

    /**
     * Holds an ordered list of messages. Order and duplicates affect equality.
     */
    @RpcKeep
    public static final class MessageHistory implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(id = 1, tag = RpcFieldTag.Tag.REPEATED)
        public List<TelteNexWs.Message> messages;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (obj instanceof TelteNexWs.MessageHistory) {
                TelteNexWs.MessageHistory other = (TelteNexWs.MessageHistory) obj;
                List<TelteNexWs.Message> list = this.messages;
                List<TelteNexWs.Message> list2 = other.messages;
                if (list != null ? !list.equals(list2) : list2 != null) {
                    return false;
                }
                return true;
            }
            return super.equals(obj);
        }

        @Override
        public int hashCode() {
            return (this.messages != null ? this.messages.hashCode() : 0) + 0;
        }
    }

    /**
     * Carries only a message id. Equality and hash depend on that id alone, with null equal only to
     * null.
     */
    @RpcKeep
    public static final class MessageTranslationRequestData implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(id = 1)
        @NameAlias("message_id")
        public String messageId;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (obj instanceof TelteNexWs.MessageTranslationRequestData) {
                TelteNexWs.MessageTranslationRequestData other = (TelteNexWs.MessageTranslationRequestData) obj;
                String str = this.messageId;
                if (str != null ? !str.equals(other.messageId) : other.messageId != null) {
                    return false;
                }
                return true;
            }
            return super.equals(obj);
        }

        @Override
        public int hashCode() {
            // The hash is messageId's hash, or 0 when it is null.
            int result = 0 + 0;
            if (this.messageId != null) {
                return this.messageId.hashCode() + result;
            }
            return 0 + result;
        }
    }

    /**
     * Equality and hash use only messageId; two instances whose ids are both null are equal and hash
     * to 0.
     */
    @RpcKeep
    final public static class MessageTranslationViewedData implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(id = 1)
        @NameAlias("message_id")
        public String messageId;
        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }
        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            boolean result = o instanceof TelteNexWs.MessageTranslationViewedData;
            if (!result) {
                // Null or another type lands here; Object.equals compares identity, which was already
                // ruled out above, so this returns false.
                return super.equals(o);
            }
            TelteNexWs.MessageTranslationViewedData data = (TelteNexWs.MessageTranslationViewedData)o;
            if (this.messageId != null) {
                if (!this.messageId.equals(data.messageId)) {
                    return false;
                }
            } else if (data.messageId != null) {
                return false;
            }
            return true;
        }
        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + (this.messageId != null ? this.messageId.hashCode() : 0);
            return result;
        }
    }

    /**
     * Equality and hash cover reason and message; message defers to TelteNexWs.Message's own equals
     * and hashCode.
     */
    @RpcKeep
    final public static class MessageUpdatedData implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(id = 1)
        public String reason;
        @RpcFieldTag(id = 2)
        public TelteNexWs.Message message;
        /**
         * Shallow copy: the clone shares the same message object, so changes to it show through both
         * copies.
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
            boolean result = o instanceof TelteNexWs.MessageUpdatedData;
            if (!result) {
                return super.equals(o);
            }
            TelteNexWs.MessageUpdatedData data = (TelteNexWs.MessageUpdatedData)o;
            if (this.reason != null) {
                if (!this.reason.equals(data.reason)) {
                    return false;
                }
            } else if (data.reason != null) {
                return false;
            }
            if (this.message != null) {
                if (!this.message.equals(data.message)) {
                    return false;
                }
            } else if (data.message != null) {
                return false;
            }
            return true;
        }
        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + (this.reason != null ? this.reason.hashCode() : 0);
            // With reason and message null the hash is 0; reason "a" alone gives 97 * 31 = 3007.
            result = result * 31 + (this.message != null ? this.message.hashCode() : 0);
            return result;
        }
    }

    /**
     * taskId and text both decide equality; a null field matches only null.
     */
    @RpcKeep
    final public static class OralPracticeTask implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(id = 1)
        @NameAlias("task_id")
        public String taskId;
        @RpcFieldTag(id = 2)
        public String text;
        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }
        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            // A null argument fails instanceof and reaches Object.equals, which returns false because
            // identity was checked first.
            boolean result = o instanceof TelteNexWs.OralPracticeTask;
            if (!result) {
                return super.equals(o);
            }
            TelteNexWs.OralPracticeTask task = (TelteNexWs.OralPracticeTask)o;
            if (this.taskId != null) {
                if (!this.taskId.equals(task.taskId)) {
                    return false;
                }
            } else if (task.taskId != null) {
                return false;
            }
            if (this.text != null) {
                if (!this.text.equals(task.text)) {
                    return false;
                }
            } else if (task.text != null) {
                return false;
            }
            return true;
        }
        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + (this.taskId != null ? this.taskId.hashCode() : 0);
            // taskId is multiplied by 31 before text is added, so swapping the two values changes the
            // hash.
            result = result * 31 + (this.text != null ? this.text.hashCode() : 0);
            return result;
        }
    }

    /**
     * All eight fields decide equality; tasks uses List.equals, so the same tasks in another order
     * make two entries unequal.
     */
    @RpcKeep
    final public static class PartEntry implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(id = 1)
        @NameAlias("part_id")
        public String partId;
        /**
         * Primitive int, so an unset index reads as 0 and cannot be told apart from an explicit index
         * 0.
         */
        @RpcFieldTag(id = 2)
        @NameAlias("part_idx")
        public int partIdx;
        @RpcFieldTag(id = 3)
        public String icon;
        @RpcFieldTag(id = 4)
        public String title;
        @RpcFieldTag(id = 5)
        public String kind;
        @RpcFieldTag(id = 6)
        public TelteNexWs.TeachingPartKnowledge knowledge;
        @RpcFieldTag(id = 7)
        public String description;
        @RpcFieldTag(id = 8,
            tag = RpcFieldTag.Tag.REPEATED
        )
        public List<TelteNexWs.OralPracticeTask> tasks;
        /**
         * Shallow copy: knowledge and the tasks list are shared, so adding to the clone's tasks also
         * changes the original's.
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
            boolean result = o instanceof TelteNexWs.PartEntry;
            if (!result) {
                return super.equals(o);
            }
            TelteNexWs.PartEntry entry = (TelteNexWs.PartEntry)o;
            if (this.partId != null) {
                if (!this.partId.equals(entry.partId)) {
                    return false;
                }
            } else if (entry.partId != null) {
                return false;
            }
            if (this.partIdx != entry.partIdx) {
                return false;
            }
            if (this.icon != null) {
                if (!this.icon.equals(entry.icon)) {
                    return false;
                }
            } else if (entry.icon != null) {
                return false;
            }
            if (this.title != null) {
                if (!this.title.equals(entry.title)) {
                    return false;
                }
            } else if (entry.title != null) {
                return false;
            }
            if (this.kind != null) {
                if (!this.kind.equals(entry.kind)) {
                    return false;
                }
            } else if (entry.kind != null) {
                return false;
            }
            if (this.knowledge != null) {
                if (!this.knowledge.equals(entry.knowledge)) {
                    return false;
                }
            } else if (entry.knowledge != null) {
                return false;
            }
            if (this.description != null) {
                if (!this.description.equals(entry.description)) {
                    return false;
                }
            } else if (entry.description != null) {
                return false;
            }
            if (this.tasks != null) {
                if (!this.tasks.equals(entry.tasks)) {
                    return false;
                }
            } else if (entry.tasks != null) {
                return false;
            }
            return true;
        }
        /**
         * This must list the same fields as equals so equal entries keep equal hashes.
         */
        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + (this.partId != null ? this.partId.hashCode() : 0);
            // partIdx 2 with every reference null gives 2 * 31^6 = 1775007362; partIdx 3 overflows and
            // wraps to -1632456253, which only alters the hash.
            result = result * 31 + this.partIdx;
            result = result * 31 + (this.icon != null ? this.icon.hashCode() : 0);
            result = result * 31 + (this.title != null ? this.title.hashCode() : 0);
            result = result * 31 + (this.kind != null ? this.kind.hashCode() : 0);
            result = result * 31 + (this.knowledge != null ? this.knowledge.hashCode() : 0);
            result = result * 31 + (this.description != null ? this.description.hashCode() : 0);
            result = result * 31 + (this.tasks != null ? this.tasks.hashCode() : 0);
            return result;
        }
    }

    /**
     * Four counters compared by value; a fresh instance has every count 0 and hashes to 0.
     */
    @RpcKeep
    final public static class PartProgressMeta implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(id = 1)
        @NameAlias("interactive_total")
        public int interactiveTotal;
        @RpcFieldTag(id = 2)
        @NameAlias("quiz_count")
        public int quizCount;
        @RpcFieldTag(id = 3)
        @NameAlias("vocabulary_count")
        public int vocabularyCount;
        @RpcFieldTag(id = 4)
        @NameAlias("knowledge_count")
        public int knowledgeCount;
        /**
         * Every field is primitive, so the shallow copy is fully independent of the original.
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
            boolean result = o instanceof TelteNexWs.PartProgressMeta;
            if (!result) {
                return super.equals(o);
            }
            TelteNexWs.PartProgressMeta meta = (TelteNexWs.PartProgressMeta)o;
            if (this.interactiveTotal != meta.interactiveTotal) {
                return false;
            }
            if (this.quizCount != meta.quizCount) {
                return false;
            }
            if (this.vocabularyCount != meta.vocabularyCount) {
                return false;
            }
            if (this.knowledgeCount != meta.knowledgeCount) {
                return false;
            }
            return true;
        }
        @Override
        public int hashCode() {
            int result = 0;
            // interactiveTotal 1 with the rest 0 gives 31^3 = 29791, while quizCount 1 alone gives
            // 961, so the same count in different fields hashes differently.
            result = result * 31 + this.interactiveTotal;
            result = result * 31 + this.quizCount;
            result = result * 31 + this.vocabularyCount;
            result = result * 31 + this.knowledgeCount;
            return result;
        }
    }

    /**
     * Equality and hash use only partId; a null partId equals only another null partId.
     */
    @RpcKeep
    final public static class PartSkipData implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(id = 1)
        @NameAlias("part_id")
        public String partId;
        /**
         * The clone shares the partId string, which is immutable.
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
            boolean result = o instanceof TelteNexWs.PartSkipData;
            if (!result) {
                return super.equals(o);
            }
            TelteNexWs.PartSkipData data = (TelteNexWs.PartSkipData)o;
            if (this.partId != null) {
                if (!this.partId.equals(data.partId)) {
                    return false;
                }
            } else if (data.partId != null) {
                return false;
            }
            return true;
        }
        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + (this.partId != null ? this.partId.hashCode() : 0);
            return result;
        }
    }

    /**
     * Same fields as TelteNexWs.PartState, but the instanceof check means an instance of one never
     * equals an instance of the other.
     */
    @RpcKeep
    final public static class PartStartedData implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(id = 1)
        @NameAlias("part_id")
        public String partId;
        @RpcFieldTag(id = 2)
        @NameAlias("part_idx")
        public int partIdx;
        @RpcFieldTag(id = 3)
        @NameAlias("part_type")
        public String partType;
        /**
         * List.equals compares element by element, so a reordered tasks list makes two instances
         * unequal.
         */
        @RpcFieldTag(id = 4,
            tag = RpcFieldTag.Tag.REPEATED
        )
        public List<TelteNexWs.PartTaskState> tasks;
        @RpcFieldTag(id = 5)
        @NameAlias("progress_meta")
        public TelteNexWs.PartProgressMeta progressMeta;
        /**
         * Shallow copy: the tasks list and progressMeta are shared with the original.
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
            boolean result = o instanceof TelteNexWs.PartStartedData;
            if (!result) {
                return super.equals(o);
            }
            TelteNexWs.PartStartedData data = (TelteNexWs.PartStartedData)o;
            if (this.partId != null) {
                if (!this.partId.equals(data.partId)) {
                    return false;
                }
            } else if (data.partId != null) {
                return false;
            }
            if (this.partIdx != data.partIdx) {
                return false;
            }
            if (this.partType != null) {
                if (!this.partType.equals(data.partType)) {
                    return false;
                }
            } else if (data.partType != null) {
                return false;
            }
            if (this.tasks != null) {
                if (!this.tasks.equals(data.tasks)) {
                    return false;
                }
            } else if (data.tasks != null) {
                return false;
            }
            if (this.progressMeta != null) {
                if (!this.progressMeta.equals(data.progressMeta)) {
                    return false;
                }
            } else if (data.progressMeta != null) {
                return false;
            }
            return true;
        }
        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + (this.partId != null ? this.partId.hashCode() : 0);
            // partIdx is added as a raw int; sums past Integer.MAX_VALUE wrap, which changes only the
            // hash value, never the result of equals.
            result = result * 31 + this.partIdx;
            result = result * 31 + (this.partType != null ? this.partType.hashCode() : 0);
            result = result * 31 + (this.tasks != null ? this.tasks.hashCode() : 0);
            result = result * 31 + (this.progressMeta != null ? this.progressMeta.hashCode() : 0);
            return result;
        }
    }

    /**
     * Mirrors TelteNexWs.PartStartedData field for field, yet instances of the two types never
     * compare equal.
     */
    @RpcKeep
    final public static class PartState implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(id = 1)
        @NameAlias("part_id")
        public String partId;
        /**
         * An unset index reads as 0, the same as an explicit 0.
         */
        @RpcFieldTag(id = 2)
        @NameAlias("part_idx")
        public int partIdx;
        @RpcFieldTag(id = 3)
        @NameAlias("part_type")
        public String partType;
        @RpcFieldTag(id = 4,
            tag = RpcFieldTag.Tag.REPEATED
        )
        public List<TelteNexWs.PartTaskState> tasks;
        @RpcFieldTag(id = 5)
        @NameAlias("progress_meta")
        public TelteNexWs.PartProgressMeta progressMeta;
        /**
         * Shallow copy: mutating the clone's tasks list or progressMeta also changes the original.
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
            boolean result = o instanceof TelteNexWs.PartState;
            if (!result) {
                return super.equals(o);
            }
            TelteNexWs.PartState state = (TelteNexWs.PartState)o;
            if (this.partId != null) {
                if (!this.partId.equals(state.partId)) {
                    return false;
                }
            } else if (state.partId != null) {
                return false;
            }
            if (this.partIdx != state.partIdx) {
                return false;
            }
            if (this.partType != null) {
                if (!this.partType.equals(state.partType)) {
                    return false;
                }
            } else if (state.partType != null) {
                return false;
            }
            if (this.tasks != null) {
                if (!this.tasks.equals(state.tasks)) {
                    return false;
                }
            } else if (state.tasks != null) {
                return false;
            }
            if (this.progressMeta != null) {
                if (!this.progressMeta.equals(state.progressMeta)) {
                    return false;
                }
            } else if (state.progressMeta != null) {
                return false;
            }
            return true;
        }
        /**
         * Must cover the same five fields as equals so equal states keep equal hashes; with every
         * field null or 0 the result is 0.
         */
        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + (this.partId != null ? this.partId.hashCode() : 0);
            result = result * 31 + this.partIdx;
            result = result * 31 + (this.partType != null ? this.partType.hashCode() : 0);
            result = result * 31 + (this.tasks != null ? this.tasks.hashCode() : 0);
            result = result * 31 + (this.progressMeta != null ? this.progressMeta.hashCode() : 0);
            return result;
        }
    }

    /**
     * taskId, text and completed all decide equality, so toggling completed makes an otherwise
     * identical state unequal and changes its hash.
     */
    @RpcKeep
    final public static class PartTaskState implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(id = 1)
        @NameAlias("task_id")
        public String taskId;
        @RpcFieldTag(id = 2)
        public String text;
        @RpcFieldTag(id = 3)
        public boolean completed;
        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }
        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            boolean result = o instanceof TelteNexWs.PartTaskState;
            if (!result) {
                return super.equals(o);
            }
            TelteNexWs.PartTaskState state = (TelteNexWs.PartTaskState)o;
            if (this.taskId != null) {
                if (!this.taskId.equals(state.taskId)) {
                    return false;
                }
            } else if (state.taskId != null) {
                return false;
            }
            if (this.text != null) {
                if (!this.text.equals(state.text)) {
                    return false;
                }
            } else if (state.text != null) {
                return false;
            }
            if (this.completed != state.completed) {
                return false;
            }
            return true;
        }
        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + (this.taskId != null ? this.taskId.hashCode() : 0);
            result = result * 31 + (this.text != null ? this.text.hashCode() : 0);
            // completed adds 1 or 0 last: with taskId and text null, a completed task hashes to 1 and
            // an open one to 0.
            result = result * 31 + (this.completed ? 1 : 0);
            return result;
        }
    }

    /**
     * Equality rests on List.equals: the same ids in another order are unequal, and a null list
     * differs from an empty one.
     */
    @RpcKeep
    final public static class ProcessingData implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(id = 1,
            tag = RpcFieldTag.Tag.REPEATED
        )
        @NameAlias("processing_event_ids")
        public List<String> processingEventIds;
        /**
         * Shallow copy shares the id list with the original.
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
            boolean result = o instanceof TelteNexWs.ProcessingData;
            if (!result) {
                return super.equals(o);
            }
            TelteNexWs.ProcessingData data = (TelteNexWs.ProcessingData)o;
            if (this.processingEventIds != null) {
                if (!this.processingEventIds.equals(data.processingEventIds)) {
                    return false;
                }
            } else if (data.processingEventIds != null) {
                return false;
            }
            return true;
        }
        @Override
        public int hashCode() {
            int result = 0;
            // An empty list hashes to 1 under List.hashCode, while a null list contributes 0.
            result = result * 31 + (this.processingEventIds != null ? this.processingEventIds.hashCode() : 0);
            return result;
        }
    }

    /**
     * options compare with List.equals, so order and each option's text, correct and chosed values all
     * decide equality.
     */
    @RpcKeep
    final public static class Quiz implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(id = 1)
        public String status;
        @RpcFieldTag(id = 2,
            tag = RpcFieldTag.Tag.REPEATED
        )
        public List<TelteNexWs.QuizOption> options;
        /**
         * The clone shares the options list and its TelteNexWs.QuizOption elements.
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
            // Null fails instanceof and falls to Object.equals, which returns false here.
            boolean result = o instanceof TelteNexWs.Quiz;
            if (!result) {
                return super.equals(o);
            }
            TelteNexWs.Quiz quiz = (TelteNexWs.Quiz)o;
            if (this.status != null) {
                if (!this.status.equals(quiz.status)) {
                    return false;
                }
            } else if (quiz.status != null) {
                return false;
            }
            if (this.options != null) {
                if (!this.options.equals(quiz.options)) {
                    return false;
                }
            } else if (quiz.options != null) {
                return false;
            }
            return true;
        }
        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + (this.status != null ? this.status.hashCode() : 0);
            result = result * 31 + (this.options != null ? this.options.hashCode() : 0);
            return result;
        }
    }

    /**
     * Both fields decide equality; the same messageId with a different selected index is a different
     * answer.
     */
    @RpcKeep
    final public static class QuizAnswerSubmitData implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(id = 1)
        @NameAlias("message_id")
        public String messageId;
        /**
         * An instance that never sets this holds 0, which equals an explicit choice of index 0.
         */
        @RpcFieldTag(id = 2)
        @NameAlias("selected_option_index")
        public int selectedOptionIndex;
        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }
        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            boolean result = o instanceof TelteNexWs.QuizAnswerSubmitData;
            if (!result) {
                return super.equals(o);
            }
            TelteNexWs.QuizAnswerSubmitData data = (TelteNexWs.QuizAnswerSubmitData)o;
            if (this.messageId != null) {
                if (!this.messageId.equals(data.messageId)) {
                    return false;
                }
            } else if (data.messageId != null) {
                return false;
            }
            if (this.selectedOptionIndex != data.selectedOptionIndex) {
                return false;
            }
            return true;
        }
        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + (this.messageId != null ? this.messageId.hashCode() : 0);
            // messageId null with index 2 gives 2; messageId "a" with index 0 gives 97 * 31 = 3007.
            result = result * 31 + this.selectedOptionIndex;
            return result;
        }
    }

    /**
     * All three fields decide equality, so the same text with different correct or chosed flags is a
     * different option.
     */
    @RpcKeep
    final public static class QuizOption implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(id = 1)
        public String text;
        @RpcFieldTag(id = 2)
        public boolean correct;
        @RpcFieldTag(id = 3)
        public boolean chosed;
        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }
        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            boolean result = o instanceof TelteNexWs.QuizOption;
            if (!result) {
                return super.equals(o);
            }
            TelteNexWs.QuizOption option = (TelteNexWs.QuizOption)o;
            if (this.text != null) {
                if (!this.text.equals(option.text)) {
                    return false;
                }
            } else if (option.text != null) {
                return false;
            }
            if (this.correct != option.correct) {
                return false;
            }
            if (this.chosed != option.chosed) {
                return false;
            }
            return true;
        }
        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + (this.text != null ? this.text.hashCode() : 0);
            result = result * 31 + (this.correct ? 1 : 0);
            // With text null, correct true and chosed false gives 1 * 31 + 0 = 31; swapping the flags
            // gives 1, so the two states hash differently.
            result = result * 31 + (this.chosed ? 1 : 0);
            return result;
        }
    }

    /**
     * Wire message for one server event. The header fields use tags 1–7. The payload fields use tags
     * 100–110, in the same order as ServerEventType values 1–11.
     */
    @RpcKeep
    public static final class ServerEvent implements Serializable, Cloneable {
        /**
         * Changing this value stops earlier serialized instances from deserializing.
         */
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 101)
        public TelteNexWs.ProcessingData processing;
        @RpcFieldTag(id = 109)
        @NameAlias("conversation_finished")
        public TelteNexWs.ConversationFinishedData conversationFinished;
        @RpcFieldTag(id = 106)
        @NameAlias("conversation_hint_ready")
        public TelteNexWs.ConversationHintReadyData conversationHintReady;
        @RpcFieldTag(id = 2)
        @NameAlias("trace_id")
        public String traceId;
        @RpcFieldTag(id = 105)
        @NameAlias("message_updated")
        public TelteNexWs.MessageUpdatedData messageUpdated;
        @RpcFieldTag(id = 4)
        public long seq;
        @RpcFieldTag(id = 108)
        @NameAlias("task_completed")
        public TelteNexWs.TaskCompletedData taskCompleted;
        @RpcFieldTag(id = 1)
        @NameAlias("event_id")
        public String eventId;
        @RpcFieldTag(id = 102)
        public TelteNexWs.ErrorData error;
        @RpcFieldTag(id = 104)
        @NameAlias("message_created")
        public TelteNexWs.MessageCreatedData messageCreated;
        @RpcFieldTag(id = 3)
        public long timestamp;
        @RpcFieldTag(id = 103)
        @NameAlias("part_started")
        public TelteNexWs.PartStartedData partStarted;
        @RpcFieldTag(id = 107)
        @NameAlias("word_definition_ready")
        public TelteNexWs.WordDefinitionReadyData wordDefinitionReady;
        @RpcFieldTag(id = 6)
        @NameAlias("request_done")
        public boolean requestDone;
        @RpcFieldTag(id = 100)
        @NameAlias("session_ready")
        public TelteNexWs.SessionReadyData sessionReady;
        @RpcFieldTag(id = 5)
        @NameAlias("request_event_id")
        public String requestEventId;
        @RpcFieldTag(id = 110)
        @NameAlias("session_finished")
        public TelteNexWs.SessionFinishedData sessionFinished;
        @RpcFieldTag(id = 7)
        public String event;

        /**
         * Shallow copy from Object.clone: the copy shares every string and payload object with the
         * original, so changing a nested payload through one instance shows through the other.
         */
        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        /**
         * Compares every field in ascending tag order, headers 1–7 and then payloads 100–110. A field
         * added here must also be added to hashCode, or equal events could hash differently.
         */
        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            // The superclass is Object, whose equals is identity, and identity was ruled out above, so
            // null or any other type yields false.
            if (!(obj instanceof TelteNexWs.ServerEvent)) {
                return super.equals(obj);
            }
            TelteNexWs.ServerEvent other = (TelteNexWs.ServerEvent) obj;
            String eventId = this.eventId;
            // Two null strings count as equal; a null and a non-null string never do.
            if (eventId == null ? other.eventId != null : !eventId.equals(other.eventId)) {
                return false;
            }
            String traceId = this.traceId;
            if (traceId == null ? other.traceId != null : !traceId.equals(other.traceId)) {
                return false;
            }
            if (this.timestamp != other.timestamp) {
                return false;
            }
            if (this.seq != other.seq) {
                return false;
            }
            String requestEventId = this.requestEventId;
            if (requestEventId == null ? other.requestEventId != null : !requestEventId.equals(other.requestEventId)) {
                return false;
            }
            if (this.requestDone != other.requestDone) {
                return false;
            }
            String event = this.event;
            if (event == null ? other.event != null : !event.equals(other.event)) {
                return false;
            }
            // Payloads delegate to their own equals, so equality goes only as deep as each payload
            // class makes it.
            TelteNexWs.SessionReadyData sessionReady = this.sessionReady;
            if (sessionReady == null ? other.sessionReady != null : !sessionReady.equals(other.sessionReady)) {
                return false;
            }
            TelteNexWs.ProcessingData processing = this.processing;
            if (processing == null ? other.processing != null : !processing.equals(other.processing)) {
                return false;
            }
            TelteNexWs.ErrorData error = this.error;
            if (error == null ? other.error != null : !error.equals(other.error)) {
                return false;
            }
            TelteNexWs.PartStartedData partStarted = this.partStarted;
            if (partStarted == null ? other.partStarted != null : !partStarted.equals(other.partStarted)) {
                return false;
            }
            TelteNexWs.MessageCreatedData messageCreated = this.messageCreated;
            if (messageCreated == null ? other.messageCreated != null : !messageCreated.equals(other.messageCreated)) {
                return false;
            }
            TelteNexWs.MessageUpdatedData messageUpdated = this.messageUpdated;
            if (messageUpdated == null ? other.messageUpdated != null : !messageUpdated.equals(other.messageUpdated)) {
                return false;
            }
            TelteNexWs.ConversationHintReadyData conversationHintReady = this.conversationHintReady;
            if (conversationHintReady == null ? other.conversationHintReady != null : !conversationHintReady.equals(other.conversationHintReady)) {
                return false;
            }
            TelteNexWs.WordDefinitionReadyData wordDefinitionReady = this.wordDefinitionReady;
            if (wordDefinitionReady == null ? other.wordDefinitionReady != null : !wordDefinitionReady.equals(other.wordDefinitionReady)) {
                return false;
            }
            TelteNexWs.TaskCompletedData taskCompleted = this.taskCompleted;
            if (taskCompleted == null ? other.taskCompleted != null : !taskCompleted.equals(other.taskCompleted)) {
                return false;
            }
            TelteNexWs.ConversationFinishedData conversationFinished = this.conversationFinished;
            if (conversationFinished == null ? other.conversationFinished != null : !conversationFinished.equals(other.conversationFinished)) {
                return false;
            }
            TelteNexWs.SessionFinishedData sessionFinished = this.sessionFinished;
            TelteNexWs.SessionFinishedData otherSessionFinished = other.sessionFinished;
            return sessionFinished == null ? otherSessionFinished == null : sessionFinished.equals(otherSessionFinished);
        }

        /**
         * Standard 31-multiplier chain over the same fields, in the same order as equals. Int overflow
         * wraps silently, which only mixes the bits. An event with every field null, zero or false
         * hashes to 0.
         */
        @Override
        public int hashCode() {
            String eventId = this.eventId;
            int sessionFinishedHash = 0;
            int upToEventId = ((eventId != null ? eventId.hashCode() : 0) + 0) * 31;
            String traceId = this.traceId;
            int upToTraceId = (upToEventId + (traceId != null ? traceId.hashCode() : 0)) * 31;
            long timestamp = this.timestamp;
            long seq = this.seq;
            String requestEventId = this.requestEventId;
            // Longs fold the high word into the low word, as Long.hashCode does: a timestamp of 2^32
            // folds to 1.
            int upToRequestEventId = ((((upToTraceId + ((int) (timestamp ^ (timestamp >>> 32)))) * 31) + ((int) (seq ^ (seq >>> 32)))) * 31) + (requestEventId != null ? requestEventId.hashCode() : 0);
            // true adds 1 and false adds 0, not the 1231/1237 of Boolean.hashCode, so keep this form
            // if existing hash values must not change.
            int requestDoneHash = this.requestDone ? 1 : 0;
            int upToRequestDone = requestDoneHash + (upToRequestEventId * 31);
            String event = this.event;
            int upToEvent = (upToRequestDone * 31) + (event != null ? event.hashCode() : 0);
            TelteNexWs.SessionReadyData sessionReady = this.sessionReady;
            int upToSessionReady = (upToEvent * 31) + (sessionReady != null ? sessionReady.hashCode() : 0);
            TelteNexWs.ProcessingData processing = this.processing;
            int upToProcessing = (upToSessionReady * 31) + (processing != null ? processing.hashCode() : 0);
            TelteNexWs.ErrorData error = this.error;
            int upToError = (upToProcessing * 31) + (error != null ? error.hashCode() : 0);
            TelteNexWs.PartStartedData partStarted = this.partStarted;
            int upToPartStarted = (upToError * 31) + (partStarted != null ? partStarted.hashCode() : 0);
            TelteNexWs.MessageCreatedData messageCreated = this.messageCreated;
            int upToMessageCreated = (upToPartStarted * 31) + (messageCreated != null ? messageCreated.hashCode() : 0);
            TelteNexWs.MessageUpdatedData messageUpdated = this.messageUpdated;
            int upToMessageUpdated = (upToMessageCreated * 31) + (messageUpdated != null ? messageUpdated.hashCode() : 0);
            TelteNexWs.ConversationHintReadyData conversationHintReady = this.conversationHintReady;
            int upToConversationHintReady = (upToMessageUpdated * 31) + (conversationHintReady != null ? conversationHintReady.hashCode() : 0);
            TelteNexWs.WordDefinitionReadyData wordDefinitionReady = this.wordDefinitionReady;
            int upToWordDefinitionReady = (upToConversationHintReady * 31) + (wordDefinitionReady != null ? wordDefinitionReady.hashCode() : 0);
            TelteNexWs.TaskCompletedData taskCompleted = this.taskCompleted;
            int upToTaskCompleted = (upToWordDefinitionReady * 31) + (taskCompleted != null ? taskCompleted.hashCode() : 0);
            TelteNexWs.ConversationFinishedData conversationFinished = this.conversationFinished;
            int upToConversationFinished = (upToTaskCompleted * 31) + (conversationFinished != null ? conversationFinished.hashCode() : 0);
            TelteNexWs.SessionFinishedData sessionFinished = this.sessionFinished;
            // A null payload adds 0, matching equals treating two nulls as equal.
            if (sessionFinished != null) {
                sessionFinishedHash = sessionFinished.hashCode();
            }
            return upToConversationFinished * 31 + sessionFinishedHash;
        }
    }

    /**
     * Wire numbers of server event kinds; each alias is the number written as decimal text.
     */
    @RpcKeep
    public enum ServerEventType {
        @NameAlias("0")
        SERVER_EVENT_TYPE_UNSPECIFIED(0),
        @NameAlias("1")
        SERVER_EVENT_TYPE_SESSION_READY(1),
        @NameAlias("2")
        SERVER_EVENT_TYPE_PROCESSING(2),
        @NameAlias("3")
        SERVER_EVENT_TYPE_ERROR(3),
        @NameAlias("4")
        SERVER_EVENT_TYPE_PART_STARTED(4),
        @NameAlias("5")
        SERVER_EVENT_TYPE_MESSAGE_CREATED(5),
        @NameAlias("6")
        SERVER_EVENT_TYPE_MESSAGE_UPDATED(6),
        @NameAlias("7")
        SERVER_EVENT_TYPE_CONVERSATION_HINT_READY(7),
        @NameAlias("8")
        SERVER_EVENT_TYPE_WORD_DEFINITION_READY(8),
        @NameAlias("9")
        SERVER_EVENT_TYPE_TASK_COMPLETED(9),
        @NameAlias("10")
        SERVER_EVENT_TYPE_CONVERSATION_FINISHED(10),
        @NameAlias("11")
        SERVER_EVENT_TYPE_SESSION_FINISHED(11),
        /**
         * Stands for numbers this enum does not list; it has no wire number of its own.
         */
        UNRECOGNIZED(-1);

        private final int value;

        private ServerEventType(int value) {
            this.value = value;
        }

        /**
         * Maps a wire number to its constant. Any unlisted number, including -1, returns null rather
         * than UNRECOGNIZED, so callers must check for null.
         */
        public static TelteNexWs.ServerEventType findByValue(int value) {
            switch (value) {
                case 0:
                    return SERVER_EVENT_TYPE_UNSPECIFIED;
                case 1:
                    return SERVER_EVENT_TYPE_SESSION_READY;
                case 2:
                    return SERVER_EVENT_TYPE_PROCESSING;
                case 3:
                    return SERVER_EVENT_TYPE_ERROR;
                case 4:
                    return SERVER_EVENT_TYPE_PART_STARTED;
                case 5:
                    return SERVER_EVENT_TYPE_MESSAGE_CREATED;
                case 6:
                    return SERVER_EVENT_TYPE_MESSAGE_UPDATED;
                case 7:
                    return SERVER_EVENT_TYPE_CONVERSATION_HINT_READY;
                case 8:
                    return SERVER_EVENT_TYPE_WORD_DEFINITION_READY;
                case 9:
                    return SERVER_EVENT_TYPE_TASK_COMPLETED;
                case 10:
                    return SERVER_EVENT_TYPE_CONVERSATION_FINISHED;
                case 11:
                    return SERVER_EVENT_TYPE_SESSION_FINISHED;
                default:
                    return null;
            }
        }

        /**
         * Throws IllegalArgumentException for UNRECOGNIZED instead of returning -1, so -1 is never
         * handed out as a wire number.
         */
        public final int getValue() {
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
    }

    /**
     * End-of-session summary: stats is tag 1, and the two repeated lists are tags 2 and 3.
     */
    @RpcKeep
    public static final class SessionFinishedData implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        /**
         * List order matters for equality, and a null list never equals an empty one.
         */
        @RpcFieldTag(id = 2, tag = RpcFieldTag.Tag.REPEATED)
        @NameAlias("learned_words")
        public List<TelteNexWs.SessionFinishedWordItem> learnedWords;
        @RpcFieldTag(id = 3, tag = RpcFieldTag.Tag.REPEATED)
        @NameAlias("learned_grammar")
        public List<TelteNexWs.SessionFinishedGrammarItem> learnedGrammar;
        @RpcFieldTag(id = 1)
        public TelteNexWs.SessionFinishedStats stats;

        /**
         * Shallow copy: the clone shares the same list instances and stats object, so adding to a list
         * through one is visible through the other.
         */
        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof TelteNexWs.SessionFinishedData)) {
                return super.equals(obj);
            }
            TelteNexWs.SessionFinishedData other = (TelteNexWs.SessionFinishedData) obj;
            TelteNexWs.SessionFinishedStats stats = this.stats;
            if (stats == null ? other.stats != null : !stats.equals(other.stats)) {
                return false;
            }
            List<TelteNexWs.SessionFinishedWordItem> learnedWords = this.learnedWords;
            if (learnedWords == null ? other.learnedWords != null : !learnedWords.equals(other.learnedWords)) {
                return false;
            }
            List<TelteNexWs.SessionFinishedGrammarItem> learnedGrammar = this.learnedGrammar;
            List<TelteNexWs.SessionFinishedGrammarItem> otherLearnedGrammar = other.learnedGrammar;
            return learnedGrammar == null ? otherLearnedGrammar == null : learnedGrammar.equals(otherLearnedGrammar);
        }

        /**
         * Hashes stats, words and grammar in tag order. By the List contract an empty list hashes to 1
         * while null adds 0, so null and empty stay distinct here, as they do in equals.
         */
        @Override
        public int hashCode() {
            TelteNexWs.SessionFinishedStats stats = this.stats;
            int upToStats = ((stats != null ? stats.hashCode() : 0) + 0) * 31;
            List<TelteNexWs.SessionFinishedWordItem> learnedWords = this.learnedWords;
            int upToLearnedWords = (upToStats + (learnedWords != null ? learnedWords.hashCode() : 0)) * 31;
            List<TelteNexWs.SessionFinishedGrammarItem> learnedGrammar = this.learnedGrammar;
            return upToLearnedWords + (learnedGrammar != null ? learnedGrammar.hashCode() : 0);
        }
    }

    /**
     * One grammar point from a finished session: text (tag 1) and its translation (tag 2).
     */
    @RpcKeep
    public static final class SessionFinishedGrammarItem implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 2)
        public String translation;
        @RpcFieldTag(id = 1)
        public String text;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof TelteNexWs.SessionFinishedGrammarItem)) {
                return super.equals(obj);
            }
            TelteNexWs.SessionFinishedGrammarItem other = (TelteNexWs.SessionFinishedGrammarItem) obj;
            String text = this.text;
            if (text == null ? other.text != null : !text.equals(other.text)) {
                return false;
            }
            String translation = this.translation;
            return translation == null ? other.translation == null : translation.equals(other.translation);
        }

        /**
         * Computes 31·hash(text) + hash(translation). For example, text "a" (hash 97) with a null
         * translation gives 3007. It must cover the same fields as equals.
         */
        @Override
        public int hashCode() {
            String text = this.text;
            int upToText = ((text != null ? text.hashCode() : 0) + 0) * 31;
            String translation = this.translation;
            return upToText + (translation != null ? translation.hashCode() : 0);
        }
    }

    /**
     * Session counts alongside their totals, all plain ints that default to 0.
     */
    @RpcKeep
    public static final class SessionFinishedStats implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 6)
        @NameAlias("total_tasks")
        public int totalTasks;
        @RpcFieldTag(id = 2)
        public int grammar;
        @RpcFieldTag(id = 3)
        public int tasks;
        @RpcFieldTag(id = 4)
        @NameAlias("total_words")
        public int totalWords;
        @RpcFieldTag(id = 5)
        @NameAlias("total_grammar")
        public int totalGrammar;
        @RpcFieldTag(id = 1)
        public int words;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof TelteNexWs.SessionFinishedStats)) {
                return super.equals(obj);
            }
            TelteNexWs.SessionFinishedStats other = (TelteNexWs.SessionFinishedStats) obj;
            if (this.words != other.words) {
                return false;
            }
            if (this.grammar != other.grammar) {
                return false;
            }
            if (this.tasks != other.tasks) {
                return false;
            }
            if (this.totalWords != other.totalWords) {
                return false;
            }
            if (this.totalGrammar != other.totalGrammar) {
                return false;
            }
            return this.totalTasks == other.totalTasks;
        }

        /**
         * Polynomial hash in tag order, words first: words = 1 with every other count 0 gives 31^5 =
         * 28629151. Large counts overflow and wrap silently.
         */
        @Override
        public int hashCode() {
            return ((((((((((0 + this.words) * 31) + this.grammar) * 31) + this.tasks) * 31) + this.totalWords) * 31) + this.totalGrammar) * 31) + this.totalTasks;
        }
    }

    /**
     * A word learned in a session, with its definition and an audio object that may be null.
     */
    @RpcKeep
    public static final class SessionFinishedWordItem implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 3)
        public TelteNexWs.Audio audio;
        @RpcFieldTag(id = 1)
        public String word;
        @RpcFieldTag(id = 2)
        public String definition;

        /**
         * Shallow copy: the clone and the original share the same audio object.
         */
        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof TelteNexWs.SessionFinishedWordItem)) {
                return super.equals(obj);
            }
            TelteNexWs.SessionFinishedWordItem other = (TelteNexWs.SessionFinishedWordItem) obj;
            String word = this.word;
            if (word == null ? other.word != null : !word.equals(other.word)) {
                return false;
            }
            String definition = this.definition;
            if (definition == null ? other.definition != null : !definition.equals(other.definition)) {
                return false;
            }
            // Audio equality is whatever TelteNexWs.Audio.equals defines; two null audios count as
            // equal.
            TelteNexWs.Audio audio = this.audio;
            TelteNexWs.Audio otherAudio = other.audio;
            return audio == null ? otherAudio == null : audio.equals(otherAudio);
        }

        /**
         * Hash chain in tag order: word, then definition, then audio. It must stay in step with the
         * fields compared in equals.
         */
        @Override
        public int hashCode() {
            String word = this.word;
            int upToWord = ((word != null ? word.hashCode() : 0) + 0) * 31;
            String definition = this.definition;
            int upToDefinition = (upToWord + (definition != null ? definition.hashCode() : 0)) * 31;
            TelteNexWs.Audio audio = this.audio;
            return upToDefinition + (audio != null ? audio.hashCode() : 0);
        }
    }

    /**
     * Session start parameters: a course id, a lesson id, and a free-conversation flag.
     */
    @RpcKeep
    public static final class SessionInitData implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 2)
        @NameAlias("lesson_id")
        public String lessonId;
        @RpcFieldTag(id = 3)
        @NameAlias("free_conversation")
        public boolean freeConversation;
        @RpcFieldTag(id = 1)
        @NameAlias("course_id")
        public String courseId;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof TelteNexWs.SessionInitData)) {
                return super.equals(obj);
            }
            TelteNexWs.SessionInitData other = (TelteNexWs.SessionInitData) obj;
            String courseId = this.courseId;
            if (courseId == null ? other.courseId != null : !courseId.equals(other.courseId)) {
                return false;
            }
            String lessonId = this.lessonId;
            if (lessonId == null ? other.lessonId != null : !lessonId.equals(other.lessonId)) {
                return false;
            }
            // The flag is a primitive, so it has no null state to handle.
            return this.freeConversation == other.freeConversation;
        }

        /**
         * Computes 31·(31·hash(courseId) + hash(lessonId)) + flag. The flag adds 1 for true, not the
         * 1231 of Boolean.hashCode. With both ids null and freeConversation true, the hash is 1.
         */
        @Override
        public int hashCode() {
            String courseId = this.courseId;
            int upToCourseId = ((courseId != null ? courseId.hashCode() : 0) + 0) * 31;
            String lessonId = this.lessonId;
            int upToLessonId = upToCourseId + (lessonId != null ? lessonId.hashCode() : 0);
            int freeConversationHash = this.freeConversation ? 1 : 0;
            int result = freeConversationHash + (upToLessonId * 31);
            return result;
        }
    }

    /**
     * Carries only a reason string, which may be null.
     */
    @RpcKeep
    public static final class SessionLeaveData implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public String reason;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof TelteNexWs.SessionLeaveData)) {
                return super.equals(obj);
            }
            TelteNexWs.SessionLeaveData other = (TelteNexWs.SessionLeaveData) obj;
            String reason = this.reason;
            return reason == null ? other.reason == null : reason.equals(other.reason);
        }

        /**
         * The hash is the reason's own hash, with null mapped to 0, consistent with equals treating
         * two nulls as equal.
         */
        @Override
        public int hashCode() {
            String reason = this.reason;
            return 0 + (reason != null ? reason.hashCode() : 0);
        }
    }

    /**
     * Equality and hash cover all four fields, and a null field matches only another null field.
     */
    @com.bytedance.rpc.annotation.RpcKeep
    public static final class SessionReadyData implements java.io.Serializable, java.lang.Cloneable {
      private static final long serialVersionUID = 0L;

    @com.bytedance.rpc.annotation.RpcFieldTag(
        id = 1
    )
    @app.binding3.NameAlias("session_id")
    public java.lang.String sessionId;
    @com.bytedance.rpc.annotation.RpcFieldTag(
        id = 2
    )
    @app.binding3.NameAlias("connection_id")
    public java.lang.String connectionId;
    @com.bytedance.rpc.annotation.RpcFieldTag(
        id = 3
    )
    public com.melsatro.teltenex.ws.v1.TelteNexWs.PartState part;
    @com.bytedance.rpc.annotation.RpcFieldTag(
        id = 4
    )
    public com.melsatro.teltenex.ws.v1.TelteNexWs.MessageHistory history;

    /**
     * Shallow copy: the clone shares the same part and history objects, so mutating either through one
     * copy shows in both. It never throws, since the class is Cloneable.
     */
    @Override
    public java.lang.Object clone() throws java.lang.CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public boolean equals(java.lang.Object obj) {
        if (obj == this) return true;
      // For a non-instance this falls back to Object identity, which is false here because obj is not
      // this.
      if (!(obj instanceof com.melsatro.teltenex.ws.v1.TelteNexWs.SessionReadyData)) return super.equals(obj);
      com.melsatro.teltenex.ws.v1.TelteNexWs.SessionReadyData other = (com.melsatro.teltenex.ws.v1.TelteNexWs.SessionReadyData) obj;
      if (sessionId != null ? !sessionId.equals(other.sessionId) : other.sessionId != null) return false;
      if (connectionId != null ? !connectionId.equals(other.connectionId) : other.connectionId != null) return false;
      if (part != null ? !part.equals(other.part) : other.part != null) return false;
      if (history != null ? !history.equals(other.history) : other.history != null) return false;

      return true;
    }

    @Override
    public int hashCode() {
        // All-null fields hash to 0. Each step is result * 31 + field hash, so the field order changes
        // the value.
        int result = 0;
        result = result * 31 + (sessionId != null ? sessionId.hashCode() : 0);
        result = result * 31 + (connectionId != null ? connectionId.hashCode() : 0);
        result = result * 31 + (part != null ? part.hashCode() : 0);
        result = result * 31 + (history != null ? history.hashCode() : 0);

        return result;
    }}

    @com.bytedance.rpc.annotation.RpcKeep
    public static final class SessionReconnectData implements java.io.Serializable, java.lang.Cloneable {
      private static final long serialVersionUID = 0L;

    @com.bytedance.rpc.annotation.RpcFieldTag(
        id = 1
    )
    @app.binding3.NameAlias("session_id")
    public java.lang.String sessionId;
    @com.bytedance.rpc.annotation.RpcFieldTag(
        id = 2
    )
    @app.binding3.NameAlias("last_server_seq")
    public long lastServerSeq;

    /**
     * Shallow copy. The sessionId String is shared, which has no effect because String is immutable.
     */
    @Override
    public java.lang.Object clone() throws java.lang.CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public boolean equals(java.lang.Object obj) {
        if (obj == this) return true;
      if (!(obj instanceof com.melsatro.teltenex.ws.v1.TelteNexWs.SessionReconnectData)) return super.equals(obj);
      com.melsatro.teltenex.ws.v1.TelteNexWs.SessionReconnectData other = (com.melsatro.teltenex.ws.v1.TelteNexWs.SessionReconnectData) obj;
      if (sessionId != null ? !sessionId.equals(other.sessionId) : other.sessionId != null) return false;
      if (lastServerSeq != other.lastServerSeq) return false;

      return true;
    }

    @Override
    public int hashCode() {
        int result = 0;
        result = result * 31 + (sessionId != null ? sessionId.hashCode() : 0);
        // Folds the high and low 32 bits as Long.hashCode does. With sessionId null, seq 1 and
        // 4294967296 both hash to 1, and -1 hashes to 0, the same as 0.
        result = result * 31 + (int) (lastServerSeq ^ (lastServerSeq >>> 32));

        return result;
    }}

    @com.bytedance.rpc.annotation.RpcKeep
    public static final class SessionResumeData implements java.io.Serializable, java.lang.Cloneable {
      private static final long serialVersionUID = 0L;

    @com.bytedance.rpc.annotation.RpcFieldTag(
        id = 1
    )
    @app.binding3.NameAlias("session_id")
    public java.lang.String sessionId;

    @Override
    public java.lang.Object clone() throws java.lang.CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public boolean equals(java.lang.Object obj) {
        if (obj == this) return true;
      // A non-instance falls through to Object identity, which is false here because obj is not this.
      if (!(obj instanceof com.melsatro.teltenex.ws.v1.TelteNexWs.SessionResumeData)) return super.equals(obj);
      com.melsatro.teltenex.ws.v1.TelteNexWs.SessionResumeData other = (com.melsatro.teltenex.ws.v1.TelteNexWs.SessionResumeData) obj;
      if (sessionId != null ? !sessionId.equals(other.sessionId) : other.sessionId != null) return false;

      return true;
    }

    @Override
    public int hashCode() {
        int result = 0;
        // A null sessionId hashes to 0, the same as a freshly constructed instance.
        result = result * 31 + (sessionId != null ? sessionId.hashCode() : 0);

        return result;
    }}

    /**
     * Two submissions are equal only when all four fields match. A null field matches only another
     * null field.
     */
    @com.bytedance.rpc.annotation.RpcKeep
    public static final class ShadowingSubmitData implements java.io.Serializable, java.lang.Cloneable {
      private static final long serialVersionUID = 0L;

    @com.bytedance.rpc.annotation.RpcFieldTag(
        id = 1
    )
    @app.binding3.NameAlias("message_id")
    public java.lang.String messageId;
    @com.bytedance.rpc.annotation.RpcFieldTag(
        id = 2
    )
    @app.binding3.NameAlias("reference_message_id")
    public java.lang.String referenceMessageId;
    @com.bytedance.rpc.annotation.RpcFieldTag(
        id = 3
    )
    @app.binding3.NameAlias("expected_text")
    public java.lang.String expectedText;
    @com.bytedance.rpc.annotation.RpcFieldTag(
        id = 4
    )
    public com.melsatro.teltenex.ws.v1.TelteNexWs.UploadedAudio audio;

    /**
     * Shallow copy: the clone shares the same UploadedAudio, so changing its fields through the clone
     * also changes the original.
     */
    @Override
    public java.lang.Object clone() throws java.lang.CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public boolean equals(java.lang.Object obj) {
        if (obj == this) return true;
      if (!(obj instanceof com.melsatro.teltenex.ws.v1.TelteNexWs.ShadowingSubmitData)) return super.equals(obj);
      com.melsatro.teltenex.ws.v1.TelteNexWs.ShadowingSubmitData other = (com.melsatro.teltenex.ws.v1.TelteNexWs.ShadowingSubmitData) obj;
      if (messageId != null ? !messageId.equals(other.messageId) : other.messageId != null) return false;
      if (referenceMessageId != null ? !referenceMessageId.equals(other.referenceMessageId) : other.referenceMessageId != null) return false;
      if (expectedText != null ? !expectedText.equals(other.expectedText) : other.expectedText != null) return false;
      if (audio != null ? !audio.equals(other.audio) : other.audio != null) return false;

      return true;
    }

    @Override
    public int hashCode() {
        // Each field is multiplied through by 31 in declaration order. Reordering these lines changes
        // every hash value but leaves equals unchanged.
        int result = 0;
        result = result * 31 + (messageId != null ? messageId.hashCode() : 0);
        result = result * 31 + (referenceMessageId != null ? referenceMessageId.hashCode() : 0);
        result = result * 31 + (expectedText != null ? expectedText.hashCode() : 0);
        result = result * 31 + (audio != null ? audio.hashCode() : 0);

        return result;
    }}

    @com.bytedance.rpc.annotation.RpcKeep
    public static final class TaskCompletedData implements java.io.Serializable, java.lang.Cloneable {
      private static final long serialVersionUID = 0L;

    @com.bytedance.rpc.annotation.RpcFieldTag(
        id = 1
    )
    @app.binding3.NameAlias("task_id")
    public java.lang.String taskId;

    /**
     * It never throws, since the class implements Cloneable, and the copy shares the taskId String.
     */
    @Override
    public java.lang.Object clone() throws java.lang.CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public boolean equals(java.lang.Object obj) {
        if (obj == this) return true;
      if (!(obj instanceof com.melsatro.teltenex.ws.v1.TelteNexWs.TaskCompletedData)) return super.equals(obj);
      com.melsatro.teltenex.ws.v1.TelteNexWs.TaskCompletedData other = (com.melsatro.teltenex.ws.v1.TelteNexWs.TaskCompletedData) obj;
      // A null taskId equals only another null taskId.
      if (taskId != null ? !taskId.equals(other.taskId) : other.taskId != null) return false;

      return true;
    }

    @Override
    public int hashCode() {
        int result = 0;
        // A null taskId gives a hash of 0.
        result = result * 31 + (taskId != null ? taskId.hashCode() : 0);

        return result;
    }}

    @com.bytedance.rpc.annotation.RpcKeep
    public static final class TeachingPartKnowledge implements java.io.Serializable, java.lang.Cloneable {
      private static final long serialVersionUID = 0L;

    /**
     * Both lists may be null. For equals, a null list and an empty list are not the same.
     */
    @com.bytedance.rpc.annotation.RpcFieldTag(
        id = 1,
        tag = com.bytedance.rpc.annotation.RpcFieldTag.Tag.REPEATED
    )
    @app.binding3.NameAlias("key_vocabulary")
    public java.util.List<java.lang.String> keyVocabulary;
    @com.bytedance.rpc.annotation.RpcFieldTag(
        id = 2,
        tag = com.bytedance.rpc.annotation.RpcFieldTag.Tag.REPEATED
    )
    @app.binding3.NameAlias("grammar_and_usage")
    public java.util.List<java.lang.String> grammarAndUsage;

    /**
     * Shallow copy: the clone holds the same list objects, so adding to a list through the clone also
     * changes the original.
     */
    @Override
    public java.lang.Object clone() throws java.lang.CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public boolean equals(java.lang.Object obj) {
        if (obj == this) return true;
      if (!(obj instanceof com.melsatro.teltenex.ws.v1.TelteNexWs.TeachingPartKnowledge)) return super.equals(obj);
      com.melsatro.teltenex.ws.v1.TelteNexWs.TeachingPartKnowledge other = (com.melsatro.teltenex.ws.v1.TelteNexWs.TeachingPartKnowledge) obj;
      // List equality depends on order, so the same entries in a different order make two instances
      // unequal.
      if (keyVocabulary != null ? !keyVocabulary.equals(other.keyVocabulary) : other.keyVocabulary != null) return false;
      if (grammarAndUsage != null ? !grammarAndUsage.equals(other.grammarAndUsage) : other.grammarAndUsage != null) return false;

      return true;
    }

    @Override
    public int hashCode() {
        int result = 0;
        result = result * 31 + (keyVocabulary != null ? keyVocabulary.hashCode() : 0);
        result = result * 31 + (grammarAndUsage != null ? grammarAndUsage.hashCode() : 0);

        return result;
    }}

    @com.bytedance.rpc.annotation.RpcKeep
    public static final class TutorText implements java.io.Serializable, java.lang.Cloneable {
      private static final long serialVersionUID = 0L;

    @com.bytedance.rpc.annotation.RpcFieldTag(
        id = 1
    )
    public java.lang.String kind;
    @com.bytedance.rpc.annotation.RpcFieldTag(
        id = 2
    )
    public java.lang.String title;
    @com.bytedance.rpc.annotation.RpcFieldTag(
        id = 3
    )
    public com.melsatro.teltenex.ws.v1.TelteNexWs.EnrichedText content;
    @com.bytedance.rpc.annotation.RpcFieldTag(
        id = 4
    )
    @app.binding3.NameAlias("show_translation")
    public boolean showTranslation;

    /**
     * Shallow copy: the EnrichedText content object is shared with the original.
     */
    @Override
    public java.lang.Object clone() throws java.lang.CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public boolean equals(java.lang.Object obj) {
        if (obj == this) return true;
      if (!(obj instanceof com.melsatro.teltenex.ws.v1.TelteNexWs.TutorText)) return super.equals(obj);
      com.melsatro.teltenex.ws.v1.TelteNexWs.TutorText other = (com.melsatro.teltenex.ws.v1.TelteNexWs.TutorText) obj;
      if (kind != null ? !kind.equals(other.kind) : other.kind != null) return false;
      if (title != null ? !title.equals(other.title) : other.title != null) return false;
      if (content != null ? !content.equals(other.content) : other.content != null) return false;
      // Two texts that differ only in showTranslation are unequal.
      if (showTranslation != other.showTranslation) return false;

      return true;
    }

    @Override
    public int hashCode() {
        int result = 0;
        result = result * 31 + (kind != null ? kind.hashCode() : 0);
        result = result * 31 + (title != null ? title.hashCode() : 0);
        result = result * 31 + (content != null ? content.hashCode() : 0);
        // true adds 1 and false adds 0, not Boolean.hashCode's 1231/1237. For example, all-null fields
        // with true hash to 1.
        result = result * 31 + (showTranslation ? 1 : 0);

        return result;
    }}

    @com.bytedance.rpc.annotation.RpcKeep
    public static final class UploadedAudio implements java.io.Serializable, java.lang.Cloneable {
      private static final long serialVersionUID = 0L;

    @com.bytedance.rpc.annotation.RpcFieldTag(
        id = 1
    )
    public boolean binary;
    @com.bytedance.rpc.annotation.RpcFieldTag(
        id = 2
    )
    @app.binding3.NameAlias("duration_ms")
    public long durationMs;

    /**
     * Both fields are primitives, so the copy is fully independent of the original.
     */
    @Override
    public java.lang.Object clone() throws java.lang.CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public boolean equals(java.lang.Object obj) {
        if (obj == this) return true;
      if (!(obj instanceof com.melsatro.teltenex.ws.v1.TelteNexWs.UploadedAudio)) return super.equals(obj);
      com.melsatro.teltenex.ws.v1.TelteNexWs.UploadedAudio other = (com.melsatro.teltenex.ws.v1.TelteNexWs.UploadedAudio) obj;
      if (binary != other.binary) return false;
      if (durationMs != other.durationMs) return false;

      return true;
    }

    @Override
    public int hashCode() {
        int result = 0;
        result = result * 31 + (binary ? 1 : 0);
        // For example, binary true with durationMs 0 gives 31, and binary false with durationMs 1500
        // gives 1500.
        result = result * 31 + (int) (durationMs ^ (durationMs >>> 32));

        return result;
    }}

    @com.bytedance.rpc.annotation.RpcKeep
    public static final class UserText implements java.io.Serializable, java.lang.Cloneable {
      private static final long serialVersionUID = 0L;

    @com.bytedance.rpc.annotation.RpcFieldTag(
        id = 1
    )
    public com.melsatro.teltenex.ws.v1.TelteNexWs.EnrichedText content;
    @com.bytedance.rpc.annotation.RpcFieldTag(
        id = 2
    )
    @app.binding3.NameAlias("correction_allowed")
    public boolean correctionAllowed;
    @com.bytedance.rpc.annotation.RpcFieldTag(
        id = 3
    )
    @app.binding3.NameAlias("show_correction")
    public boolean showCorrection;
    @com.bytedance.rpc.annotation.RpcFieldTag(
        id = 4
    )
    public com.melsatro.teltenex.ws.v1.TelteNexWs.UserTextCorrection correction;

    /**
     * Shallow copy: the content and correction objects are shared, so editing the correction on the
     * clone changes the original.
     */
    @Override
    public java.lang.Object clone() throws java.lang.CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public boolean equals(java.lang.Object obj) {
        if (obj == this) return true;
      if (!(obj instanceof com.melsatro.teltenex.ws.v1.TelteNexWs.UserText)) return super.equals(obj);
      com.melsatro.teltenex.ws.v1.TelteNexWs.UserText other = (com.melsatro.teltenex.ws.v1.TelteNexWs.UserText) obj;
      if (content != null ? !content.equals(other.content) : other.content != null) return false;
      // Both flags take part in equality, so the same content and correction with a different flag
      // value are unequal.
      if (correctionAllowed != other.correctionAllowed) return false;
      if (showCorrection != other.showCorrection) return false;
      if (correction != null ? !correction.equals(other.correction) : other.correction != null) return false;

      return true;
    }

    @Override
    public int hashCode() {
        int result = 0;
        result = result * 31 + (content != null ? content.hashCode() : 0);
        result = result * 31 + (correctionAllowed ? 1 : 0);
        result = result * 31 + (showCorrection ? 1 : 0);
        // With every field null or false, the hash is 0.
        result = result * 31 + (correction != null ? correction.hashCode() : 0);

        return result;
    }}

    @com.bytedance.rpc.annotation.RpcKeep
    public static final class UserTextCorrection implements java.io.Serializable, java.lang.Cloneable {
      private static final long serialVersionUID = 0L;

    @com.bytedance.rpc.annotation.RpcFieldTag(
        id = 1
    )
    @app.binding3.NameAlias("is_correct")
    public boolean isCorrect;
    @com.bytedance.rpc.annotation.RpcFieldTag(
        id = 2
    )
    @app.binding3.NameAlias("corrected_text")
    public java.lang.String correctedText;
    @com.bytedance.rpc.annotation.RpcFieldTag(
        id = 3
    )
    public java.lang.String explanation;

    @Override
    public java.lang.Object clone() throws java.lang.CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public boolean equals(java.lang.Object obj) {
        if (obj == this) return true;
      if (!(obj instanceof com.melsatro.teltenex.ws.v1.TelteNexWs.UserTextCorrection)) return super.equals(obj);
      com.melsatro.teltenex.ws.v1.TelteNexWs.UserTextCorrection other = (com.melsatro.teltenex.ws.v1.TelteNexWs.UserTextCorrection) obj;
      // The boolean is checked first, so a mismatch returns before any String comparison.
      if (isCorrect != other.isCorrect) return false;
      if (correctedText != null ? !correctedText.equals(other.correctedText) : other.correctedText != null) return false;
      if (explanation != null ? !explanation.equals(other.explanation) : other.explanation != null) return false;

      return true;
    }

    @Override
    public int hashCode() {
        int result = 0;
        // A correct result with null text and explanation hashes to (1 * 31) * 31 = 961. An incorrect
        // one hashes to 0.
        result = result * 31 + (isCorrect ? 1 : 0);
        result = result * 31 + (correctedText != null ? correctedText.hashCode() : 0);
        result = result * 31 + (explanation != null ? explanation.hashCode() : 0);

        return result;
    }}

    /**
     * Equality needs all six fields to match, and the examples list is compared element by element in
     * order.
     */
    @com.bytedance.rpc.annotation.RpcKeep
    public static final class VocabularyCard implements java.io.Serializable, java.lang.Cloneable {
      private static final long serialVersionUID = 0L;

    @com.bytedance.rpc.annotation.RpcFieldTag(
        id = 1
    )
    public java.lang.String status;
    @com.bytedance.rpc.annotation.RpcFieldTag(
        id = 2
    )
    public java.lang.String word;
    @com.bytedance.rpc.annotation.RpcFieldTag(
        id = 3
    )
    public java.lang.String phonetic;
    @com.bytedance.rpc.annotation.RpcFieldTag(
        id = 4
    )
    public java.lang.String definition;
    @com.bytedance.rpc.annotation.RpcFieldTag(
        id = 5
    )
    public com.melsatro.teltenex.ws.v1.TelteNexWs.Audio audio;
    /**
     * A null list contributes 0 to the hash, while an empty list contributes 1, and the two are
     * unequal.
     */
    @com.bytedance.rpc.annotation.RpcFieldTag(
        id = 6,
        tag = com.bytedance.rpc.annotation.RpcFieldTag.Tag.REPEATED
    )
    public java.util.List<com.melsatro.teltenex.ws.v1.TelteNexWs.EnrichedText> examples;

    /**
     * Shallow copy: the clone shares the same audio object and examples list, so changes through
     * either copy show in both.
     */
    @Override
    public java.lang.Object clone() throws java.lang.CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public boolean equals(java.lang.Object obj) {
        if (obj == this) return true;
      if (!(obj instanceof com.melsatro.teltenex.ws.v1.TelteNexWs.VocabularyCard)) return super.equals(obj);
      com.melsatro.teltenex.ws.v1.TelteNexWs.VocabularyCard other = (com.melsatro.teltenex.ws.v1.TelteNexWs.VocabularyCard) obj;
      if (status != null ? !status.equals(other.status) : other.status != null) return false;
      if (word != null ? !word.equals(other.word) : other.word != null) return false;
      if (phonetic != null ? !phonetic.equals(other.phonetic) : other.phonetic != null) return false;
      if (definition != null ? !definition.equals(other.definition) : other.definition != null) return false;
      if (audio != null ? !audio.equals(other.audio) : other.audio != null) return false;
      if (examples != null ? !examples.equals(other.examples) : other.examples != null) return false;

      return true;
    }

    @Override
    public int hashCode() {
        int result = 0;
        result = result * 31 + (status != null ? status.hashCode() : 0);
        result = result * 31 + (word != null ? word.hashCode() : 0);
        result = result * 31 + (phonetic != null ? phonetic.hashCode() : 0);
        result = result * 31 + (definition != null ? definition.hashCode() : 0);
        result = result * 31 + (audio != null ? audio.hashCode() : 0);
        result = result * 31 + (examples != null ? examples.hashCode() : 0);

        return result;
    }}

    /**
     * All four fields are compared in equals and hashCode, and a null field matches only another null
     * field.
     */
    @com.bytedance.rpc.annotation.RpcKeep
    public static final class WordDefinitionReadyData implements java.io.Serializable, java.lang.Cloneable {
      private static final long serialVersionUID = 0L;

    @com.bytedance.rpc.annotation.RpcFieldTag(
        id = 1
    )
    @app.binding3.NameAlias("message_id")
    public java.lang.String messageId;
    @com.bytedance.rpc.annotation.RpcFieldTag(
        id = 2
    )
    public java.lang.String word;
    @com.bytedance.rpc.annotation.RpcFieldTag(
        id = 3
    )
    public java.lang.String definition;
    @com.bytedance.rpc.annotation.RpcFieldTag(
        id = 4
    )
    public com.melsatro.teltenex.ws.v1.TelteNexWs.Audio audio;

    /**
     * Shallow copy: the Audio object is shared, so mutating it through the clone also changes the
     * original.
     */
    @Override
    public java.lang.Object clone() throws java.lang.CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public boolean equals(java.lang.Object obj) {
        if (obj == this) return true;
      // For non-instances Object identity decides, so comparing with any other type is always false.
      if (!(obj instanceof com.melsatro.teltenex.ws.v1.TelteNexWs.WordDefinitionReadyData)) return super.equals(obj);
      com.melsatro.teltenex.ws.v1.TelteNexWs.WordDefinitionReadyData other = (com.melsatro.teltenex.ws.v1.TelteNexWs.WordDefinitionReadyData) obj;
      if (messageId != null ? !messageId.equals(other.messageId) : other.messageId != null) return false;
      if (word != null ? !word.equals(other.word) : other.word != null) return false;
      if (definition != null ? !definition.equals(other.definition) : other.definition != null) return false;
      if (audio != null ? !audio.equals(other.audio) : other.audio != null) return false;

      return true;
    }

    @Override
    public int hashCode() {
        int result = 0;
        result = result * 31 + (messageId != null ? messageId.hashCode() : 0);
        result = result * 31 + (word != null ? word.hashCode() : 0);
        result = result * 31 + (definition != null ? definition.hashCode() : 0);
        result = result * 31 + (audio != null ? audio.hashCode() : 0);

        return result;
    }}

    @RpcKeep
    public static final class WordDefinitionRequestData implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        /**
         * The tag ids identify fields in the serialized RPC form, so keep them stable when fields are
         * added or reordered.
         */
        @RpcFieldTag(id = 1)
        @NameAlias("message_id")
        public String messageId;
        @RpcFieldTag(id = 2)
        public String word;

        @Override // java.lang.Object
        public Object clone() throws CloneNotSupportedException {
            // Shallow copy; both fields are immutable Strings, so the copy shares nothing mutable.
            return super.clone();
        }

        @Override // java.lang.Object
        public boolean equals(Object other) {
            if (other == this) {
                return true;
            }
            if (other instanceof TelteNexWs.WordDefinitionRequestData) {
                TelteNexWs.WordDefinitionRequestData that = (TelteNexWs.WordDefinitionRequestData) other;
                boolean messageIDEquality = false;
                // Two null fields count as equal; a null on only one side makes the pair unequal.
                if (this.messageId == null) {
                    messageIDEquality = that.messageId == null;
                } else {
                    messageIDEquality = this.messageId.equals(that.messageId);
                }
                boolean wordEquality = false;
                if (this.word == null) {
                    wordEquality = that.word == null;
                } else {
                    wordEquality = this.word.equals(that.word);
                }
                if (messageIDEquality && wordEquality) {
                    return true;
                }
                return false;
            }
            // Object.equals is identity, and identity was already ruled out above, so this yields
            // false.
            return super.equals(other);
        }

        @Override // java.lang.Object
        public int hashCode() {
            // Consistent with equals: 31 * hash(messageId) + hash(word), with null counting as 0, so
            // two instances with both fields null hash to 0.
            int result = ((0 * 31) + (this.messageId != null ? this.messageId.hashCode() : 0)) * 31;
            int result2 = this.word != null ? this.word.hashCode() : 0;
            return result + result2;
        }
    }
}
