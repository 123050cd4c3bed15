package com.melsatro.ailesson.ws.v1;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * Error details. This has its own requestEventId besides the one on AiLessonWsResponse, and equals
 * and hashCode read only this copy.
 */
@RpcKeep
public final class AiLessonWs$ErrorPayload implements Serializable, Cloneable {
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

  public AiLessonWs$ErrorPayload() {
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
    } else if (!(in instanceof AiLessonWs$ErrorPayload)) {
      // Object.equals is identity, so null or another type gives false.
      return super.equals(in);
    } else {
      AiLessonWs$ErrorPayload other = (AiLessonWs$ErrorPayload)in;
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
