package com.melsatro.ailesson.ws.v1;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * Server-side event. The payload tags are 10, 20 and 21, and error stands apart at 99.
 */
@RpcKeep
public final class AiLessonWs$AiLessonWsResponse implements Serializable, Cloneable {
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
  public AiLessonWs$SessionReadyPayload sessionReady;

  @NameAlias("message_created")
  @RpcFieldTag(
      id = 20
  )
  public AiLessonWs$MessageCreatedPayload messageCreated;

  @NameAlias("message_updated")
  @RpcFieldTag(
      id = 21
  )
  public AiLessonWs$MessageUpdatedPayload messageUpdated;

  @RpcFieldTag(
      id = 99
  )
  public AiLessonWs$ErrorPayload error;

  public AiLessonWs$AiLessonWsResponse() {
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
    } else if (!(in instanceof AiLessonWs$AiLessonWsResponse)) {
      // Object.equals is identity, so for null or another type this always returns false.
      return super.equals(in);
    } else {
      AiLessonWs$AiLessonWsResponse other = (AiLessonWs$AiLessonWsResponse)in;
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
