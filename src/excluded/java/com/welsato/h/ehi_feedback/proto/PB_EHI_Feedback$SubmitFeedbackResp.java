package com.welsato.h.ehi_feedback.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * Holds feedbackID at id 1 and the base response at id 255.
 */
@RpcKeep
public final class PB_EHI_Feedback$SubmitFeedbackResp implements Serializable, Cloneable {
  @RpcFieldTag(
      id = 1
  )
  public String feedbackID;

  @RpcFieldTag(
      id = 255
  )
  @NameAlias("BaseResp")
  public PB_Base$BaseResp baseResp;

  /**
   * Fixed value, so Java serialization does not derive a new id when fields are added or removed.
   */
  private static final long serialVersionUID = 0L;

  public Object clone() throws CloneNotSupportedException {
    return super.clone();
  }

  public boolean equals(Object o) {
    if (o == this) {
      return true;
    } else if (!(o instanceof PB_EHI_Feedback$SubmitFeedbackResp)) {
      return super.equals(o);
    } else {
      PB_EHI_Feedback$SubmitFeedbackResp other = (PB_EHI_Feedback$SubmitFeedbackResp)o;
      if (this.feedbackID != null) {
        if (!this.feedbackID.equals(other.feedbackID)) {
          return false;
        }
      } else if (other.feedbackID != null) {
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
   * Starts at 0 and multiplies by 31 per field, over the same fields as equals. Both fields null
   * gives 0.
   */
  public int hashCode() {
    int result = 0;
    result = result * 31 + (this.feedbackID != null ? this.feedbackID.hashCode() : 0);
    result = result * 31 + (this.baseResp != null ? this.baseResp.hashCode() : 0);
    return result;
  }
}
