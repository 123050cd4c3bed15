package com.melsatro.ailesson.ws.v1;

import app.binding3.NameAlias;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.melsatro.ailesson.common.v1.AiLessonCommon;
import java.io.Serializable;

public final class AiLessonWs {
    private AiLessonWs() {}

    /**
     * Wire model for one client event. Payload tags sit in bands 10, 20–25, 30 and 40, the same
     * grouping as the numbers in LessonClientEventType.
     */
    @RpcKeep
    public static final class AiLessonWsRequest implements Serializable, Cloneable {
      /**
       * Fixed at 0. Changing it makes instances serialized under the old value fail to deserialize.
       */
      private static final long serialVersionUID = 0L;

      /**
       * 事件唯一 id
       */
      @NameAlias("event_id")
      @RpcFieldTag(
          id = 1
      )
      public String eventId;

      @RpcFieldTag(
          id = 2
      )
      public String event;

      /**
       * 发生时间（s）
       */
      @NameAlias("send_time_sec")
      @RpcFieldTag(
          id = 3
      )
      public long sendTimeSec;

      /**
       * Plain int, so numbers with no LessonClientEventType constant are kept as they are; findByValue
       * maps such numbers to null.
       */
      @NameAlias("event_type")
      @RpcFieldTag(
          id = 4
      )
      public int eventType;

      @NameAlias("session_init")
      @RpcFieldTag(
          id = 10
      )
      public AiLessonWs.SessionInitPayload sessionInit;

      @NameAlias("page_switch")
      @RpcFieldTag(
          id = 20
      )
      public AiLessonWs.PageSwitchPayload pageSwitch;

      @NameAlias("page_enter")
      @RpcFieldTag(
          id = 21
      )
      public AiLessonWs.PageEnterPayload pageEnter;

      @NameAlias("playback_pause")
      @RpcFieldTag(
          id = 22
      )
      public AiLessonWs.PlaybackPausePayload playbackPause;

      @NameAlias("playback_resume")
      @RpcFieldTag(
          id = 23
      )
      public AiLessonWs.PlaybackResumePayload playbackResume;

      @NameAlias("interaction_submit")
      @RpcFieldTag(
          id = 24
      )
      public AiLessonWs.InteractionSubmitPayload interactionSubmit;

      @NameAlias("lesson_leave")
      @RpcFieldTag(
          id = 25
      )
      public AiLessonWs.LessonLeavePayload lessonLeave;

      @NameAlias("message_send")
      @RpcFieldTag(
          id = 30
      )
      public AiLessonWs.MessageSendPayload messageSend;

      @NameAlias("lesson_finish")
      @RpcFieldTag(
          id = 40
      )
      public AiLessonWs.LessonFinishPayload lessonFinish;

      public AiLessonWsRequest() {
      }

      @Override
      public Object clone() throws CloneNotSupportedException {
        // Shallow copy: the clone shares every payload object with the original, so changing a nested
        // payload shows in both.
        return super.clone();
      }

      @Override
      public boolean equals(Object in) {
        if (in == this) {
          return true;
        } else if (!(in instanceof AiLessonWs.AiLessonWsRequest)) {
          // The only superclass is Object, whose equals is identity. Since in != this here, this
          // branch always returns false, null included.
          return super.equals(in);
        } else {
          // The class is final, so instanceof means exactly this type and equality stays symmetric.
          AiLessonWs.AiLessonWsRequest other = (AiLessonWs.AiLessonWsRequest)in;
          if (this.eventId == null) {
            if (other.eventId != null) {
              return false;
            }
          } else if (!this.eventId.equals(other.eventId)) {
            return false;
          }

          if (this.event == null) {
            if (other.event != null) {
              return false;
            }
          } else if (!this.event.equals(other.event)) {
            return false;
          }

          if (this.sendTimeSec != other.sendTimeSec) {
            return false;
          } else if (this.eventType != other.eventType) {
            return false;
          } else {
            if (this.sessionInit == null) {
              if (other.sessionInit != null) {
                return false;
              }
            } else if (!this.sessionInit.equals(other.sessionInit)) {
              return false;
            }

            if (this.pageSwitch == null) {
              if (other.pageSwitch != null) {
                return false;
              }
            } else if (!this.pageSwitch.equals(other.pageSwitch)) {
              return false;
            }

            if (this.pageEnter == null) {
              if (other.pageEnter != null) {
                return false;
              }
            } else if (!this.pageEnter.equals(other.pageEnter)) {
              return false;
            }

            if (this.playbackPause == null) {
              if (other.playbackPause != null) {
                return false;
              }
            } else if (!this.playbackPause.equals(other.playbackPause)) {
              return false;
            }

            if (this.playbackResume == null) {
              if (other.playbackResume != null) {
                return false;
              }
            } else if (!this.playbackResume.equals(other.playbackResume)) {
              return false;
            }

            if (this.interactionSubmit == null) {
              if (other.interactionSubmit != null) {
                return false;
              }
            } else if (!this.interactionSubmit.equals(other.interactionSubmit)) {
              return false;
            }

            if (this.lessonLeave == null) {
              if (other.lessonLeave != null) {
                return false;
              }
            } else if (!this.lessonLeave.equals(other.lessonLeave)) {
              return false;
            }

            if (this.messageSend == null) {
              if (other.messageSend != null) {
                return false;
              }
            } else if (!this.messageSend.equals(other.messageSend)) {
              return false;
            }

            if (this.lessonFinish == null) {
              if (other.lessonFinish != null) {
                return false;
              }
            } else if (!this.lessonFinish.equals(other.lessonFinish)) {
              return false;
            }

            return true;
          }
        }
      }

      @Override
      public int hashCode() {
        // Every field compared in equals is mixed in here, so equal requests hash alike. A new field
        // must be added to both methods. All fields null or zero give 0.
        int ret = 0;
        ret = 31 * ret + (this.eventId == null ? 0 : this.eventId.hashCode());
        ret = 31 * ret + (this.event == null ? 0 : this.event.hashCode());
        // Folds the long into an int the way Long.hashCode does. Equal high and low halves cancel, so
        // 0x100000001 hashes to 0.
        ret = 31 * ret + (int)(this.sendTimeSec ^ this.sendTimeSec >>> 32);
        ret = 31 * ret + this.eventType;
        ret = 31 * ret + (this.sessionInit == null ? 0 : this.sessionInit.hashCode());
        ret = 31 * ret + (this.pageSwitch == null ? 0 : this.pageSwitch.hashCode());
        ret = 31 * ret + (this.pageEnter == null ? 0 : this.pageEnter.hashCode());
        ret = 31 * ret + (this.playbackPause == null ? 0 : this.playbackPause.hashCode());
        ret = 31 * ret + (this.playbackResume == null ? 0 : this.playbackResume.hashCode());
        ret = 31 * ret + (this.interactionSubmit == null ? 0 : this.interactionSubmit.hashCode());
        ret = 31 * ret + (this.lessonLeave == null ? 0 : this.lessonLeave.hashCode());
        ret = 31 * ret + (this.messageSend == null ? 0 : this.messageSend.hashCode());
        ret = 31 * ret + (this.lessonFinish == null ? 0 : this.lessonFinish.hashCode());
        return ret;
      }
    }

    /**
     * Server-side event. The payload tags are 10, 20 and 21, and error stands apart at 99.
     */
    @RpcKeep
    public static final class AiLessonWsResponse implements Serializable, Cloneable {
      /**
       * Fixed at 0. Changing it makes instances serialized under the old value fail to deserialize.
       */
      private static final long serialVersionUID = 0L;

      /**
       * 响应事件唯一 id
       */
      @NameAlias("event_id")
      @RpcFieldTag(
          id = 1
      )
      public String eventId;

      /**
       * 关联的请求事件 id
       */
      @NameAlias("request_event_id")
      @RpcFieldTag(
          id = 2
      )
      public String requestEventId;

      /**
       * 是否结束本次请求响应流
       */
      @NameAlias("request_done")
      @RpcFieldTag(
          id = 3
      )
      public boolean requestDone;

      @RpcFieldTag(
          id = 4
      )
      public String event;

      /**
       * 发生时间（s）
       */
      @NameAlias("send_time_sec")
      @RpcFieldTag(
          id = 5
      )
      public long sendTimeSec;

      @NameAlias("event_type")
      @RpcFieldTag(
          id = 6
      )
      public int eventType;

      @NameAlias("session_ready")
      @RpcFieldTag(
          id = 10
      )
      public AiLessonWs.SessionReadyPayload sessionReady;

      @NameAlias("message_created")
      @RpcFieldTag(
          id = 20
      )
      public AiLessonWs.MessageCreatedPayload messageCreated;

      @NameAlias("message_updated")
      @RpcFieldTag(
          id = 21
      )
      public AiLessonWs.MessageUpdatedPayload messageUpdated;

      @RpcFieldTag(
          id = 99
      )
      public AiLessonWs.ErrorPayload error;

      public AiLessonWsResponse() {
      }

      @Override
      public Object clone() throws CloneNotSupportedException {
        // Shallow copy: sessionReady, messageCreated, messageUpdated and error stay shared with the
        // original.
        return super.clone();
      }

      @Override
      public boolean equals(Object in) {
        if (in == this) {
          return true;
        } else if (!(in instanceof AiLessonWs.AiLessonWsResponse)) {
          // Object.equals is identity, so for null or another type this always returns false.
          return super.equals(in);
        } else {
          AiLessonWs.AiLessonWsResponse other = (AiLessonWs.AiLessonWsResponse)in;
          if (this.eventId == null) {
            if (other.eventId != null) {
              return false;
            }
          } else if (!this.eventId.equals(other.eventId)) {
            return false;
          }

          if (this.requestEventId == null) {
            if (other.requestEventId != null) {
              return false;
            }
          } else if (!this.requestEventId.equals(other.requestEventId)) {
            return false;
          }

          if (this.requestDone != other.requestDone) {
            return false;
          } else {
            if (this.event == null) {
              if (other.event != null) {
                return false;
              }
            } else if (!this.event.equals(other.event)) {
              return false;
            }

            if (this.sendTimeSec != other.sendTimeSec) {
              return false;
            } else if (this.eventType != other.eventType) {
              return false;
            } else {
              if (this.sessionReady == null) {
                if (other.sessionReady != null) {
                  return false;
                }
              } else if (!this.sessionReady.equals(other.sessionReady)) {
                return false;
              }

              if (this.messageCreated == null) {
                if (other.messageCreated != null) {
                  return false;
                }
              } else if (!this.messageCreated.equals(other.messageCreated)) {
                return false;
              }

              if (this.messageUpdated == null) {
                if (other.messageUpdated != null) {
                  return false;
                }
              } else if (!this.messageUpdated.equals(other.messageUpdated)) {
                return false;
              }

              if (this.error == null) {
                if (other.error != null) {
                  return false;
                }
              } else if (!this.error.equals(other.error)) {
                return false;
              }

              return true;
            }
          }
        }
      }

      @Override
      public int hashCode() {
        // Every field checked in equals is hashed here, so a new field must go into both methods.
        int ret = 0;
        ret = 31 * ret + (this.eventId == null ? 0 : this.eventId.hashCode());
        ret = 31 * ret + (this.requestEventId == null ? 0 : this.requestEventId.hashCode());
        // Adds 1 or 0, not Boolean.hashCode's 1231/1237. Only agreement with equals matters here.
        ret = 31 * ret + (this.requestDone ? 1 : 0);
        ret = 31 * ret + (this.event == null ? 0 : this.event.hashCode());
        // Same fold as Long.hashCode: 0x100000001 contributes 0.
        ret = 31 * ret + (int)(this.sendTimeSec ^ this.sendTimeSec >>> 32);
        ret = 31 * ret + this.eventType;
        ret = 31 * ret + (this.sessionReady == null ? 0 : this.sessionReady.hashCode());
        ret = 31 * ret + (this.messageCreated == null ? 0 : this.messageCreated.hashCode());
        ret = 31 * ret + (this.messageUpdated == null ? 0 : this.messageUpdated.hashCode());
        ret = 31 * ret + (this.error == null ? 0 : this.error.hashCode());
        return ret;
      }
    }

    /**
     * Error details. This has its own requestEventId besides the one on AiLessonWsResponse, and equals
     * and hashCode read only this copy.
     */
    @RpcKeep
    public static final class ErrorPayload implements Serializable, Cloneable {
      private static final long serialVersionUID = 0L;

      @RpcFieldTag(
          id = 1
      )
      public String code;

      @RpcFieldTag(
          id = 2
      )
      public String message;

      @NameAlias("request_event_id")
      @RpcFieldTag(
          id = 3
      )
      public String requestEventId;

      @RpcFieldTag(
          id = 4
      )
      public boolean retryable;

      public ErrorPayload() {
      }

      @Override
      public Object clone() throws CloneNotSupportedException {
        // Shallow, but every field is a String or a boolean, so the copy shares nothing that can
        // change.
        return super.clone();
      }

      @Override
      public boolean equals(Object in) {
        if (in == this) {
          return true;
        } else if (!(in instanceof AiLessonWs.ErrorPayload)) {
          // Object.equals is identity, so null or another type gives false.
          return super.equals(in);
        } else {
          AiLessonWs.ErrorPayload other = (AiLessonWs.ErrorPayload)in;
          if (this.code == null) {
            if (other.code != null) {
              return false;
            }
          } else if (!this.code.equals(other.code)) {
            return false;
          }

          if (this.message == null) {
            if (other.message != null) {
              return false;
            }
          } else if (!this.message.equals(other.message)) {
            return false;
          }

          if (this.requestEventId == null) {
            if (other.requestEventId != null) {
              return false;
            }
          } else if (!this.requestEventId.equals(other.requestEventId)) {
            return false;
          }

          if (this.retryable != other.retryable) {
            return false;
          } else {
            return true;
          }
        }
      }

      @Override
      public int hashCode() {
        int ret = 0;
        ret = 31 * ret + (this.code == null ? 0 : this.code.hashCode());
        ret = 31 * ret + (this.message == null ? 0 : this.message.hashCode());
        ret = 31 * ret + (this.requestEventId == null ? 0 : this.requestEventId.hashCode());
        // retryable adds 1 or 0.
        ret = 31 * ret + (this.retryable ? 1 : 0);
        return ret;
      }
    }

    /**
     * Names the interaction by sessionId, pageId and interactionId. answer and progress are compared
     * through their own equals and hashCode.
     */
    @RpcKeep
    public static final class InteractionSubmitPayload implements Serializable, Cloneable {
      private static final long serialVersionUID = 0L;

      @NameAlias("session_id")
      @RpcFieldTag(
          id = 1
      )
      public String sessionId;

      @NameAlias("page_id")
      @RpcFieldTag(
          id = 2
      )
      public String pageId;

      @NameAlias("interaction_id")
      @RpcFieldTag(
          id = 3
      )
      public String interactionId;

      @RpcFieldTag(
          id = 4
      )
      public AiLessonCommon.InteractionAnswer answer;

      @RpcFieldTag(
          id = 5
      )
      public AiLessonCommon.Progress progress;

      public InteractionSubmitPayload() {
      }

      @Override
      public Object clone() throws CloneNotSupportedException {
        // Shallow copy: answer and progress are the same objects in the clone and the original.
        return super.clone();
      }

      @Override
      public boolean equals(Object in) {
        if (in == this) {
          return true;
        } else if (!(in instanceof AiLessonWs.InteractionSubmitPayload)) {
          // Object.equals is identity, so null or another type gives false.
          return super.equals(in);
        } else {
          AiLessonWs.InteractionSubmitPayload other = (AiLessonWs.InteractionSubmitPayload)in;
          if (this.sessionId == null) {
            if (other.sessionId != null) {
              return false;
            }
          } else if (!this.sessionId.equals(other.sessionId)) {
            return false;
          }

          if (this.pageId == null) {
            if (other.pageId != null) {
              return false;
            }
          } else if (!this.pageId.equals(other.pageId)) {
            return false;
          }

          if (this.interactionId == null) {
            if (other.interactionId != null) {
              return false;
            }
          } else if (!this.interactionId.equals(other.interactionId)) {
            return false;
          }

          // Equality here rests on AiLessonCommon.InteractionAnswer.equals. If that is identity, two
          // separately decoded answers compare unequal.
          if (this.answer == null) {
            if (other.answer != null) {
              return false;
            }
          } else if (!this.answer.equals(other.answer)) {
            return false;
          }

          if (this.progress == null) {
            if (other.progress != null) {
              return false;
            }
          } else if (!this.progress.equals(other.progress)) {
            return false;
          }

          return true;
        }
      }

      @Override
      public int hashCode() {
        // Each field is weighted by its position. Swapping the pageId and interactionId values changes
        // the hash even though the same strings are present.
        int ret = 0;
        ret = 31 * ret + (this.sessionId == null ? 0 : this.sessionId.hashCode());
        ret = 31 * ret + (this.pageId == null ? 0 : this.pageId.hashCode());
        ret = 31 * ret + (this.interactionId == null ? 0 : this.interactionId.hashCode());
        ret = 31 * ret + (this.answer == null ? 0 : this.answer.hashCode());
        ret = 31 * ret + (this.progress == null ? 0 : this.progress.hashCode());
        return ret;
      }
    }

    /**
     * Each alias is the decimal text of the constant's number.
     */
    @RpcKeep
    public enum LessonClientEventType {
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

      private LessonClientEventType(int value) {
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
      public static AiLessonWs.LessonClientEventType findByValue(int value) {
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

    /**
     * Same fields as LessonLeavePayload. The two never compare equal, because each equals requires its
     * own final type.
     */
    @RpcKeep
    public static final class LessonFinishPayload implements Serializable, Cloneable {
      private static final long serialVersionUID = 0L;

      @NameAlias("session_id")
      @RpcFieldTag(
          id = 1
      )
      public String sessionId;

      @RpcFieldTag(
          id = 2
      )
      public AiLessonCommon.Progress progress;

      public LessonFinishPayload() {
      }

      @Override
      public Object clone() throws CloneNotSupportedException {
        // Shallow copy: progress is shared with the original.
        return super.clone();
      }

      @Override
      public boolean equals(Object in) {
        if (in == this) {
          return true;
        } else if (!(in instanceof AiLessonWs.LessonFinishPayload)) {
          return super.equals(in);
        } else {
          AiLessonWs.LessonFinishPayload other = (AiLessonWs.LessonFinishPayload)in;
          if (this.sessionId == null) {
            if (other.sessionId != null) {
              return false;
            }
          } else if (!this.sessionId.equals(other.sessionId)) {
            return false;
          }

          if (this.progress == null) {
            if (other.progress != null) {
              return false;
            }
          } else if (!this.progress.equals(other.progress)) {
            return false;
          }

          return true;
        }
      }

      @Override
      public int hashCode() {
        // Both fields null gives 0. With sessionId "a" (hash 97) and progress null, the result is 97 *
        // 31 = 3007.
        int ret = 0;
        ret = 31 * ret + (this.sessionId == null ? 0 : this.sessionId.hashCode());
        ret = 31 * ret + (this.progress == null ? 0 : this.progress.hashCode());
        return ret;
      }
    }

    /**
     * Same fields as LessonFinishPayload. equals still returns false across the two types.
     */
    @RpcKeep
    public static final class LessonLeavePayload implements Serializable, Cloneable {
      private static final long serialVersionUID = 0L;

      @NameAlias("session_id")
      @RpcFieldTag(
          id = 1
      )
      public String sessionId;

      @RpcFieldTag(
          id = 2
      )
      public AiLessonCommon.Progress progress;

      public LessonLeavePayload() {
      }

      @Override
      public Object clone() throws CloneNotSupportedException {
        // Shallow copy: progress is shared with the original.
        return super.clone();
      }

      @Override
      public boolean equals(Object in) {
        if (in == this) {
          return true;
        } else if (!(in instanceof AiLessonWs.LessonLeavePayload)) {
          // Object.equals is identity, so null or a LessonFinishPayload gives false.
          return super.equals(in);
        } else {
          AiLessonWs.LessonLeavePayload other = (AiLessonWs.LessonLeavePayload)in;
          if (this.sessionId == null) {
            if (other.sessionId != null) {
              return false;
            }
          } else if (!this.sessionId.equals(other.sessionId)) {
            return false;
          }

          if (this.progress == null) {
            if (other.progress != null) {
              return false;
            }
          } else if (!this.progress.equals(other.progress)) {
            return false;
          }

          return true;
        }
      }

      @Override
      public int hashCode() {
        // Both fields null gives 0. With sessionId "a" and progress null, the result is 3007.
        int ret = 0;
        ret = 31 * ret + (this.sessionId == null ? 0 : this.sessionId.hashCode());
        ret = 31 * ret + (this.progress == null ? 0 : this.progress.hashCode());
        return ret;
      }
    }

    // Written from the callers' use: the first commit held no file for these.
    @RpcKeep
    public static final class MessageCreatedPayload implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof AiLessonWs.MessageCreatedPayload)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            return result;
        }
    }

    @RpcKeep
    public static final class MessageSendPayload implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof AiLessonWs.MessageSendPayload)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            return result;
        }
    }

    @RpcKeep
    public static final class MessageUpdatedPayload implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof AiLessonWs.MessageUpdatedPayload)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            return result;
        }
    }

    @RpcKeep
    public static final class PageEnterPayload implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof AiLessonWs.PageEnterPayload)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            return result;
        }
    }

    @RpcKeep
    public static final class PageSwitchPayload implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof AiLessonWs.PageSwitchPayload)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            return result;
        }
    }

    @RpcKeep
    public static final class PlaybackPausePayload implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof AiLessonWs.PlaybackPausePayload)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            return result;
        }
    }

    @RpcKeep
    public static final class PlaybackResumePayload implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof AiLessonWs.PlaybackResumePayload)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            return result;
        }
    }

    @RpcKeep
    public static final class SessionInitPayload implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof AiLessonWs.SessionInitPayload)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            return result;
        }
    }

    @RpcKeep
    public static final class SessionReadyPayload implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof AiLessonWs.SessionReadyPayload)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            return result;
        }
    }
}
