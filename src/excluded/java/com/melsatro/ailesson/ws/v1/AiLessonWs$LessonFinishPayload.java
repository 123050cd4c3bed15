package com.melsatro.ailesson.ws.v1;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.melsatro.ailesson.common.v1.AiLessonCommon$Progress;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * Same fields as LessonLeavePayload. The two never compare equal, because each equals requires its
 * own final type.
 */
@RpcKeep
public final class AiLessonWs$LessonFinishPayload implements Serializable, Cloneable {
  private static final long serialVersionUID = 0L;

  @NameAlias("session_id")
  @RpcFieldTag(
      id = 1
  )
  public String sessionId;

  @RpcFieldTag(
      id = 2
  )
  public AiLessonCommon$Progress progress;

  public AiLessonWs$LessonFinishPayload() {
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
    } else if (!(in instanceof AiLessonWs$LessonFinishPayload)) {
      return super.equals(in);
    } else {
      AiLessonWs$LessonFinishPayload other = (AiLessonWs$LessonFinishPayload)in;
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
