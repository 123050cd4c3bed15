package com.welsato.h.ehi_feedback.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * Carries only the base request, at id 255, the id every base field in this package uses.
 */
@RpcKeep
public final class PB_EHI_Feedback$ListFeedbackReq implements Serializable, Cloneable {
  @RpcFieldTag(
      id = 255
  )
  @NameAlias("BaseReq")
  public PB_Base$BaseReq baseReq;

  private static final long serialVersionUID = 0L;

  public Object clone() throws CloneNotSupportedException {
    return super.clone();
  }

  /**
   * Equal when both baseReq are null or equal. Any other type reaches Object.equals, which gives
   * false.
   */
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    } else if (!(o instanceof PB_EHI_Feedback$ListFeedbackReq)) {
      return super.equals(o);
    } else {
      PB_EHI_Feedback$ListFeedbackReq other = (PB_EHI_Feedback$ListFeedbackReq)o;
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

  public int hashCode() {
    int result = 0;
    result = result * 31 + (this.baseReq != null ? this.baseReq.hashCode() : 0);
    return result;
  }
}
