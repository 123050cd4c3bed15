package com.melsatro.ailesson.ws.v1;

import com.bytedance.rpc.annotation.RpcKeep;

import app.binding3.NameAlias;

/**
 * Each alias is the decimal text of the constant's number.
 */
@RpcKeep
public enum AiLessonWs$LessonClientEventType {
  @NameAlias("0")
  CLIENT_EVENT_TYPE_UNSPECIFIED(0),
  @NameAlias("1")
  CLIENT_EVENT_TYPE_SESSION_INIT(1),
  @NameAlias("10")
  CLIENT_EVENT_TYPE_PAGE_SWITCH(10),
  @NameAlias("11")
  CLIENT_EVENT_TYPE_PAGE_ENTER(11),
  @NameAlias("12")
  CLIENT_EVENT_TYPE_PLAYBACK_PAUSE(12),
  @NameAlias("13")
  CLIENT_EVENT_TYPE_PLAYBACK_RESUME(13),
  @NameAlias("14")
  CLIENT_EVENT_TYPE_INTERACTION_SUBMIT(14),
  @NameAlias("15")
  CLIENT_EVENT_TYPE_LESSON_LEAVE(15),
  @NameAlias("20")
  CLIENT_EVENT_TYPE_MESSAGE_SEND(20),
  @NameAlias("30")
  CLIENT_EVENT_TYPE_LESSON_FINISH(30),
  /**
   * Has no wire number. getValue throws for it, and findByValue never returns it.
   */
  UNRECOGNIZED(-1);

  private final int value;

  private AiLessonWs$LessonClientEventType(int value) {
    this.value = value;
  }

  /**
   * Throws IllegalArgumentException for UNRECOGNIZED. Check for that constant first.
   */
  public final int getValue() {
    if (this == UNRECOGNIZED) {
      throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
    } else {
      return this.value;
    }
  }

  /**
   * Returns null, not UNRECOGNIZED, for any number without a constant. That includes -1 and the
   * gaps 2–9, 16–19 and 21–29.
   */
  public static AiLessonWs$LessonClientEventType findByValue(int value) {
    switch(value) {
    case 0:
      return CLIENT_EVENT_TYPE_UNSPECIFIED;
    case 1:
      return CLIENT_EVENT_TYPE_SESSION_INIT;
    case 2:
    case 3:
    case 4:
    case 5:
    case 6:
    case 7:
    case 8:
    case 9:
    case 16:
    case 17:
    case 18:
    case 19:
    case 21:
    case 22:
    case 23:
    case 24:
    case 25:
    case 26:
    case 27:
    case 28:
    case 29:
    default:
      return null;
    case 10:
      return CLIENT_EVENT_TYPE_PAGE_SWITCH;
    case 11:
      return CLIENT_EVENT_TYPE_PAGE_ENTER;
    case 12:
      return CLIENT_EVENT_TYPE_PLAYBACK_PAUSE;
    case 13:
      return CLIENT_EVENT_TYPE_PLAYBACK_RESUME;
    case 14:
      return CLIENT_EVENT_TYPE_INTERACTION_SUBMIT;
    case 15:
      return CLIENT_EVENT_TYPE_LESSON_LEAVE;
    case 20:
      return CLIENT_EVENT_TYPE_MESSAGE_SEND;
    case 30:
      return CLIENT_EVENT_TYPE_LESSON_FINISH;
    }
  }
}
