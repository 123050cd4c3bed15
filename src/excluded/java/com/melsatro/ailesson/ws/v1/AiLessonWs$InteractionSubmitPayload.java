package com.melsatro.ailesson.ws.v1;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.melsatro.ailesson.common.v1.AiLessonCommon$InteractionAnswer;
import com.melsatro.ailesson.common.v1.AiLessonCommon$Progress;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * Names the interaction by sessionId, pageId and interactionId. answer and progress are compared
 * through their own equals and hashCode.
 */
@RpcKeep
public final class AiLessonWs$InteractionSubmitPayload implements Serializable, Cloneable {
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
  public AiLessonCommon$InteractionAnswer answer;

  @RpcFieldTag(
      id = 5
  )
  public AiLessonCommon$Progress progress;

  public AiLessonWs$InteractionSubmitPayload() {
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
    } else if (!(in instanceof AiLessonWs$InteractionSubmitPayload)) {
      // Object.equals is identity, so null or another type gives false.
      return super.equals(in);
    } else {
      AiLessonWs$InteractionSubmitPayload other = (AiLessonWs$InteractionSubmitPayload)in;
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

      // Equality here rests on AiLessonCommon$InteractionAnswer.equals. If that is identity, two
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
