package com.welsato.h.ehi_feedback.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;
import com.welsato.h.model_comm.proto.Model_Common$Image;

import java.io.Serializable;
import java.util.List;

import app.binding3.NameAlias;

/**
 * Holds content, userExtra and the image list at ids 1 to 3, and the base request at id 255.
 */
@RpcKeep
public final class PB_EHI_Feedback$SubmitFeedbackReq implements Serializable, Cloneable {
  @RpcFieldTag(
      id = 1
  )
  public String content;

  @RpcFieldTag(
      id = 2
  )
  public String userExtra;

  /**
   * Repeated field. Null and an empty list are distinct values to equals, and they hash to 0 and 1
   * respectively.
   */
  @RpcFieldTag(
      id = 3,
      tag = RpcFieldTag.Tag.REPEATED
  )
  public List<Model_Common$Image> imageList;

  @RpcFieldTag(
      id = 255
  )
  @NameAlias("BaseReq")
  public PB_Base$BaseReq baseReq;

  private static final long serialVersionUID = 0L;

  /**
   * Shallow copy: the clone's imageList is the same list object, so adding an image to one shows
   * in both.
   */
  public Object clone() throws CloneNotSupportedException {
    return super.clone();
  }

  /**
   * Null-safe comparison field by field. A null field equals only null, and imageList order
   * matters.
   */
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    } else if (!(o instanceof PB_EHI_Feedback$SubmitFeedbackReq)) {
      return super.equals(o);
    } else {
      PB_EHI_Feedback$SubmitFeedbackReq other = (PB_EHI_Feedback$SubmitFeedbackReq)o;
      if (this.content != null) {
        if (!this.content.equals(other.content)) {
          return false;
        }
      } else if (other.content != null) {
        return false;
      }

      if (this.userExtra != null) {
        if (!this.userExtra.equals(other.userExtra)) {
          return false;
        }
      } else if (other.userExtra != null) {
        return false;
      }

      if (this.imageList != null) {
        if (!this.imageList.equals(other.imageList)) {
          return false;
        }
      } else if (other.imageList != null) {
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

  public int hashCode() {
    int result = 0;
    result = result * 31 + (this.content != null ? this.content.hashCode() : 0);
    result = result * 31 + (this.userExtra != null ? this.userExtra.hashCode() : 0);
    result = result * 31 + (this.imageList != null ? this.imageList.hashCode() : 0);
    result = result * 31 + (this.baseReq != null ? this.baseReq.hashCode() : 0);
    return result;
  }
}
