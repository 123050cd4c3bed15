package com.melsatro.teltenex.ws.v1;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * Wire message for one server event. The header fields use tags 1–7. The payload fields use tags
 * 100–110, in the same order as ServerEventType values 1–11.
 */
@RpcKeep
public final class TelteNexWs$ServerEvent implements Serializable, Cloneable {
    /**
     * Changing this value stops earlier serialized instances from deserializing.
     */
    private static final long serialVersionUID = 0;
    @RpcFieldTag(id = 101)
    public TelteNexWs$ProcessingData processing;
    @RpcFieldTag(id = 109)
    @NameAlias("conversation_finished")
    public TelteNexWs$ConversationFinishedData conversationFinished;
    @RpcFieldTag(id = 106)
    @NameAlias("conversation_hint_ready")
    public TelteNexWs$ConversationHintReadyData conversationHintReady;
    @RpcFieldTag(id = 2)
    @NameAlias("trace_id")
    public String traceId;
    @RpcFieldTag(id = 105)
    @NameAlias("message_updated")
    public TelteNexWs$MessageUpdatedData messageUpdated;
    @RpcFieldTag(id = 4)
    public long seq;
    @RpcFieldTag(id = 108)
    @NameAlias("task_completed")
    public TelteNexWs$TaskCompletedData taskCompleted;
    @RpcFieldTag(id = 1)
    @NameAlias("event_id")
    public String eventId;
    @RpcFieldTag(id = 102)
    public TelteNexWs$ErrorData error;
    @RpcFieldTag(id = 104)
    @NameAlias("message_created")
    public TelteNexWs$MessageCreatedData messageCreated;
    @RpcFieldTag(id = 3)
    public long timestamp;
    @RpcFieldTag(id = 103)
    @NameAlias("part_started")
    public TelteNexWs$PartStartedData partStarted;
    @RpcFieldTag(id = 107)
    @NameAlias("word_definition_ready")
    public TelteNexWs$WordDefinitionReadyData wordDefinitionReady;
    @RpcFieldTag(id = 6)
    @NameAlias("request_done")
    public boolean requestDone;
    @RpcFieldTag(id = 100)
    @NameAlias("session_ready")
    public TelteNexWs$SessionReadyData sessionReady;
    @RpcFieldTag(id = 5)
    @NameAlias("request_event_id")
    public String requestEventId;
    @RpcFieldTag(id = 110)
    @NameAlias("session_finished")
    public TelteNexWs$SessionFinishedData sessionFinished;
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
        if (!(obj instanceof TelteNexWs$ServerEvent)) {
            return super.equals(obj);
        }
        TelteNexWs$ServerEvent other = (TelteNexWs$ServerEvent) obj;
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
        TelteNexWs$SessionReadyData sessionReady = this.sessionReady;
        if (sessionReady == null ? other.sessionReady != null : !sessionReady.equals(other.sessionReady)) {
            return false;
        }
        TelteNexWs$ProcessingData processing = this.processing;
        if (processing == null ? other.processing != null : !processing.equals(other.processing)) {
            return false;
        }
        TelteNexWs$ErrorData error = this.error;
        if (error == null ? other.error != null : !error.equals(other.error)) {
            return false;
        }
        TelteNexWs$PartStartedData partStarted = this.partStarted;
        if (partStarted == null ? other.partStarted != null : !partStarted.equals(other.partStarted)) {
            return false;
        }
        TelteNexWs$MessageCreatedData messageCreated = this.messageCreated;
        if (messageCreated == null ? other.messageCreated != null : !messageCreated.equals(other.messageCreated)) {
            return false;
        }
        TelteNexWs$MessageUpdatedData messageUpdated = this.messageUpdated;
        if (messageUpdated == null ? other.messageUpdated != null : !messageUpdated.equals(other.messageUpdated)) {
            return false;
        }
        TelteNexWs$ConversationHintReadyData conversationHintReady = this.conversationHintReady;
        if (conversationHintReady == null ? other.conversationHintReady != null : !conversationHintReady.equals(other.conversationHintReady)) {
            return false;
        }
        TelteNexWs$WordDefinitionReadyData wordDefinitionReady = this.wordDefinitionReady;
        if (wordDefinitionReady == null ? other.wordDefinitionReady != null : !wordDefinitionReady.equals(other.wordDefinitionReady)) {
            return false;
        }
        TelteNexWs$TaskCompletedData taskCompleted = this.taskCompleted;
        if (taskCompleted == null ? other.taskCompleted != null : !taskCompleted.equals(other.taskCompleted)) {
            return false;
        }
        TelteNexWs$ConversationFinishedData conversationFinished = this.conversationFinished;
        if (conversationFinished == null ? other.conversationFinished != null : !conversationFinished.equals(other.conversationFinished)) {
            return false;
        }
        TelteNexWs$SessionFinishedData sessionFinished = this.sessionFinished;
        TelteNexWs$SessionFinishedData otherSessionFinished = other.sessionFinished;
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
        TelteNexWs$SessionReadyData sessionReady = this.sessionReady;
        int upToSessionReady = (upToEvent * 31) + (sessionReady != null ? sessionReady.hashCode() : 0);
        TelteNexWs$ProcessingData processing = this.processing;
        int upToProcessing = (upToSessionReady * 31) + (processing != null ? processing.hashCode() : 0);
        TelteNexWs$ErrorData error = this.error;
        int upToError = (upToProcessing * 31) + (error != null ? error.hashCode() : 0);
        TelteNexWs$PartStartedData partStarted = this.partStarted;
        int upToPartStarted = (upToError * 31) + (partStarted != null ? partStarted.hashCode() : 0);
        TelteNexWs$MessageCreatedData messageCreated = this.messageCreated;
        int upToMessageCreated = (upToPartStarted * 31) + (messageCreated != null ? messageCreated.hashCode() : 0);
        TelteNexWs$MessageUpdatedData messageUpdated = this.messageUpdated;
        int upToMessageUpdated = (upToMessageCreated * 31) + (messageUpdated != null ? messageUpdated.hashCode() : 0);
        TelteNexWs$ConversationHintReadyData conversationHintReady = this.conversationHintReady;
        int upToConversationHintReady = (upToMessageUpdated * 31) + (conversationHintReady != null ? conversationHintReady.hashCode() : 0);
        TelteNexWs$WordDefinitionReadyData wordDefinitionReady = this.wordDefinitionReady;
        int upToWordDefinitionReady = (upToConversationHintReady * 31) + (wordDefinitionReady != null ? wordDefinitionReady.hashCode() : 0);
        TelteNexWs$TaskCompletedData taskCompleted = this.taskCompleted;
        int upToTaskCompleted = (upToWordDefinitionReady * 31) + (taskCompleted != null ? taskCompleted.hashCode() : 0);
        TelteNexWs$ConversationFinishedData conversationFinished = this.conversationFinished;
        int upToConversationFinished = (upToTaskCompleted * 31) + (conversationFinished != null ? conversationFinished.hashCode() : 0);
        TelteNexWs$SessionFinishedData sessionFinished = this.sessionFinished;
        // A null payload adds 0, matching equals treating two nulls as equal.
        if (sessionFinished != null) {
            sessionFinishedHash = sessionFinished.hashCode();
        }
        return upToConversationFinished * 31 + sessionFinishedHash;
    }
}
