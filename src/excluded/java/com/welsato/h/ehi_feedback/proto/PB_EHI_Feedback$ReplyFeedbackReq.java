package com.welsato.h.ehi_feedback.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * Holds replyFeedbackID and content at ids 1 and 2, and the base request at id 255.
 */
@RpcKeep
public final class PB_EHI_Feedback$ReplyFeedbackReq implements Serializable, Cloneable {
  @RpcFieldTag(
      id = 1
  )
  public String replyFeedbackID;

  @RpcFieldTag(
      id = 2
  )
  public String content;

  @RpcFieldTag(
      id = 255
  )
  @NameAlias("BaseReq")
  public PB_Base$BaseReq baseReq;

  private static final long serialVersionUID = 0L;

  /**
   * Shallow copy: baseReq is shared with the original, not duplicated.
   */
  public Object clone() throws CloneNotSupportedException {
    return super.clone();
  }

  /**
   * Null-safe comparison field by field, so two instances with all fields null are equal. For
   * other types, Object.equals gives false because o != this.
   */
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    } else if (!(o instanceof PB_EHI_Feedback$ReplyFeedbackReq)) {
      return super.equals(o);
    } else {
      PB_EHI_Feedback$ReplyFeedbackReq other = (PB_EHI_Feedback$ReplyFeedbackReq)o;
      if (this.replyFeedbackID != null) {
        if (!this.replyFeedbackID.equals(other.replyFeedbackID)) {
          return false;
        }
      } else if (other.replyFeedbackID != null) {
        return false;
      }

      if (this.content != null) {
        if (!this.content.equals(other.content)) {
          return false;
        }
      } else if (other.content != null) {
        return false;
      }

      if (this.baseReq != null) {
        if (!this.baseReq.equals(other.baseReq)) {
          return false;
        }
      } else if (other.baseReq != null) {
        return false;
      }

      return true;
    }
  }

  /**
   * Uses exactly the fields equals uses. An all-null instance hashes to 0.
   */
  public int hashCode() {
    int result = 0;
    result = result * 31 + (this.replyFeedbackID != null ? this.replyFeedbackID.hashCode() : 0);
    result = result * 31 + (this.content != null ? this.content.hashCode() : 0);
    result = result * 31 + (this.baseReq != null ? this.baseReq.hashCode() : 0);
    return result;
  }
}
