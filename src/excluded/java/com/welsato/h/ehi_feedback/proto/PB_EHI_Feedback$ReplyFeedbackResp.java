package com.welsato.h.ehi_feedback.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * Holds replyFeedbackID at id 1, next to the base response at id 255.
 */
@RpcKeep
public final class PB_EHI_Feedback$ReplyFeedbackResp implements Serializable, Cloneable {
  @RpcFieldTag(
      id = 1
  )
  public String replyFeedbackID;

  @RpcFieldTag(
      id = 255
  )
  @NameAlias("BaseResp")
  public PB_Base$BaseResp baseResp;

  private static final long serialVersionUID = 0L;

  public Object clone() throws CloneNotSupportedException {
    return super.clone();
  }

  /**
   * Null-safe on both fields: null equals only null. Other types reach Object.equals, which is
   * false here.
   */
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    } else if (!(o instanceof PB_EHI_Feedback$ReplyFeedbackResp)) {
      return super.equals(o);
    } else {
      PB_EHI_Feedback$ReplyFeedbackResp other = (PB_EHI_Feedback$ReplyFeedbackResp)o;
      if (this.replyFeedbackID != null) {
        if (!this.replyFeedbackID.equals(other.replyFeedbackID)) {
          return false;
        }
      } else if (other.replyFeedbackID != null) {
        return false;
      }

      if (this.baseResp != null) {
        if (!this.baseResp.equals(other.baseResp)) {
          return false;
        }
      } else if (other.baseResp != null) {
        return false;
      }

      return true;
    }
  }

  /**
   * Keep in step with equals. For example, both fields null gives 0*31 + 0 = 0.
   */
  public int hashCode() {
    int result = 0;
    result = result * 31 + (this.replyFeedbackID != null ? this.replyFeedbackID.hashCode() : 0);
    result = result * 31 + (this.baseResp != null ? this.baseResp.hashCode() : 0);
    return result;
  }
}
