package com.melsatro.teltenex.ws.v1;

import com.bytedance.rpc.annotation.RpcKeep;

import app.binding3.NameAlias;

/**
 * Wire numbers of server event kinds; each alias is the number written as decimal text.
 */
@RpcKeep
public enum TelteNexWs$ServerEventType {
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

    private TelteNexWs$ServerEventType(int value) {
        this.value = value;
    }

    /**
     * Maps a wire number to its constant. Any unlisted number, including -1, returns null rather
     * than UNRECOGNIZED, so callers must check for null.
     */
    public static TelteNexWs$ServerEventType findByValue(int value) {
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
