package com.welsato.h.ehi_feedback.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.model_comm.proto.Model_Common$Image;

import java.io.Serializable;
import java.util.List;

/**
 * Every reference field may be null; createTimestamp and reType default to 0.
 */
@RpcKeep
public final class PB_EHI_Feedback$FeedbackDetail implements Serializable, Cloneable {
  @RpcFieldTag(
      id = 1
  )
  public String feedbackID;

  @RpcFieldTag(
      id = 2
  )
  public String replyFeedbackID;

  @RpcFieldTag(
      id = 3
  )
  public String content;

  @RpcFieldTag(
      id = 4
  )
  public String userExtra;

  @RpcFieldTag(
      id = 5,
      tag = RpcFieldTag.Tag.REPEATED
  )
  public List<Model_Common$Image> imageList;

  @RpcFieldTag(
      id = 6
  )
  public String contact;

  @RpcFieldTag(
      id = 7
  )
  public long createTimestamp;

  @RpcFieldTag(
      id = 8
  )
  public long reType;

  /**
   * Fixed at 0, so adding or removing fields does not change the Java serialization id.
   */
  private static final long serialVersionUID = 0L;

  /**
   * Shallow copy: the clone shares imageList and its Image objects with the original.
   */
  public Object clone() throws CloneNotSupportedException {
    return super.clone();
  }

  /**
   * A null field equals only null, so a null imageList differs from an empty one. List order
   * matters.
   */
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    } else if (!(o instanceof PB_EHI_Feedback$FeedbackDetail)) {
      // super is Object, whose equals is identity; o != this here, so this yields false.
      return super.equals(o);
    } else {
      PB_EHI_Feedback$FeedbackDetail other = (PB_EHI_Feedback$FeedbackDetail)o;
      if (this.feedbackID != null) {
        if (!this.feedbackID.equals(other.feedbackID)) {
          return false;
        }
      } else if (other.feedbackID != null) {
        return false;
      }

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

      if (this.contact != null) {
        if (!this.contact.equals(other.contact)) {
          return false;
        }
      } else if (other.contact != null) {
        return false;
      }

      if (this.createTimestamp != other.createTimestamp) {
        return false;
      } else {
        return this.reType != other.reType ? false : true;
      }
    }
  }

  /**
   * Must use the same fields as equals, or equal objects could hash differently.
   */
  public int hashCode() {
    int result = 0;
    result = result * 31 + (this.feedbackID != null ? this.feedbackID.hashCode() : 0);
    result = result * 31 + (this.replyFeedbackID != null ? this.replyFeedbackID.hashCode() : 0);
    result = result * 31 + (this.content != null ? this.content.hashCode() : 0);
    result = result * 31 + (this.userExtra != null ? this.userExtra.hashCode() : 0);
    result = result * 31 + (this.imageList != null ? this.imageList.hashCode() : 0);
    result = result * 31 + (this.contact != null ? this.contact.hashCode() : 0);
    // Folds the high 32 bits into the low ones, as Long.hashCode does: 0x100000001 becomes
    // 0x100000000, which casts to 0.
    result = result * 31 + (int)(this.createTimestamp ^ this.createTimestamp >>> 32);
    result = result * 31 + (int)(this.reType ^ this.reType >>> 32);
    return result;
  }
}
