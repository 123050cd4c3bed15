package com.melsatro.ailesson.ws.v1;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * Wire model for one client event. Payload tags sit in bands 10, 20–25, 30 and 40, the same
 * grouping as the numbers in LessonClientEventType.
 */
@RpcKeep
public final class AiLessonWs$AiLessonWsRequest implements Serializable, Cloneable {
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
  public AiLessonWs$SessionInitPayload sessionInit;

  @NameAlias("page_switch")
  @RpcFieldTag(
      id = 20
  )
  public AiLessonWs$PageSwitchPayload pageSwitch;

  @NameAlias("page_enter")
  @RpcFieldTag(
      id = 21
  )
  public AiLessonWs$PageEnterPayload pageEnter;

  @NameAlias("playback_pause")
  @RpcFieldTag(
      id = 22
  )
  public AiLessonWs$PlaybackPausePayload playbackPause;

  @NameAlias("playback_resume")
  @RpcFieldTag(
      id = 23
  )
  public AiLessonWs$PlaybackResumePayload playbackResume;

  @NameAlias("interaction_submit")
  @RpcFieldTag(
      id = 24
  )
  public AiLessonWs$InteractionSubmitPayload interactionSubmit;

  @NameAlias("lesson_leave")
  @RpcFieldTag(
      id = 25
  )
  public AiLessonWs$LessonLeavePayload lessonLeave;

  @NameAlias("message_send")
  @RpcFieldTag(
      id = 30
  )
  public AiLessonWs$MessageSendPayload messageSend;

  @NameAlias("lesson_finish")
  @RpcFieldTag(
      id = 40
  )
  public AiLessonWs$LessonFinishPayload lessonFinish;

  public AiLessonWs$AiLessonWsRequest() {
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
    } else if (!(in instanceof AiLessonWs$AiLessonWsRequest)) {
      // The only superclass is Object, whose equals is identity. Since in != this here, this
      // branch always returns false, null included.
      return super.equals(in);
    } else {
      // The class is final, so instanceof means exactly this type and equality stays symmetric.
      AiLessonWs$AiLessonWsRequest other = (AiLessonWs$AiLessonWsRequest)in;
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
