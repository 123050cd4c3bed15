package com.welsato.h.ehi_feedback.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;
import java.util.List;

import app.binding3.NameAlias;

/**
 * Holds the feedback list at id 1 and the base response at id 255.
 */
@RpcKeep
public final class PB_EHI_Feedback$ListFeedbackResp implements Serializable, Cloneable {
  @RpcFieldTag(
      id = 1,
      tag = RpcFieldTag.Tag.REPEATED
  )
  public List<PB_EHI_Feedback$FeedbackDetail> feedbackDetails;

  @RpcFieldTag(
      id = 255
  )
  @NameAlias("BaseResp")
  public PB_Base$BaseResp baseResp;

  private static final long serialVersionUID = 0L;

  /**
   * Shallow copy: the clone shares the feedbackDetails list with the original.
   */
  public Object clone() throws CloneNotSupportedException {
    return super.clone();
  }

  /**
   * A null list equals only null, not an empty list. List equality follows element order and
   * FeedbackDetail.equals.
   */
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    } else if (!(o instanceof PB_EHI_Feedback$ListFeedbackResp)) {
      return super.equals(o);
    } else {
      PB_EHI_Feedback$ListFeedbackResp other = (PB_EHI_Feedback$ListFeedbackResp)o;
      if (this.feedbackDetails != null) {
        if (!this.feedbackDetails.equals(other.feedbackDetails)) {
          return false;
        }
      } else if (other.feedbackDetails != null) {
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
   * Combines the same fields as equals, in declaration order.
   */
  public int hashCode() {
    int result = 0;
    result = result * 31 + (this.feedbackDetails != null ? this.feedbackDetails.hashCode() : 0);
    result = result * 31 + (this.baseResp != null ? this.baseResp.hashCode() : 0);
    return result;
  }
}
