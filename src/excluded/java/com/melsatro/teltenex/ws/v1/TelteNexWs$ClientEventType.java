package com.melsatro.teltenex.ws.v1;

import com.bytedance.rpc.annotation.RpcKeep;

import app.binding3.NameAlias;

/**
 * Each constant carries its wire number, and each NameAlias is that same number as text;
 * UNRECOGNIZED holds -1.
 */
@RpcKeep
public enum TelteNexWs$ClientEventType {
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

  private TelteNexWs$ClientEventType(int value) {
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
  public static TelteNexWs$ClientEventType findByValue(int value) {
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
