package com.welsato.h.ei_rate.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;
import java.util.List;

import app.binding3.NameAlias;

@RpcKeep
public final class PB_EI_RATE$RateLessonReq implements Serializable, Cloneable {
  /**
   * Kept at 0; changing it makes previously serialized instances unreadable.
   */
  private static final long serialVersionUID = 0;

  @RpcFieldTag(
    id = 1
  )
  public String lessonID;

  @RpcFieldTag(
    id = 2
  )
  public String sessionID;

  /**
   * Compared with List.equals, so order matters and a null list never equals an empty one.
   */
  @RpcFieldTag(
    id = 3,
    tag = RpcFieldTag.Tag.REPEATED
  )
  public List<Long> optionIdList;

  @RpcFieldTag(
    id = 4
  )
  public String otherReason;

  @RpcFieldTag(
    id = 5
  )
  public int feedbackAction;

  @RpcFieldTag(
    id = 255
  )
  @NameAlias("BaseReq")
  public PB_Base$BaseReq baseReq;

  /**
   * Shallow copy: the clone shares optionIdList and baseReq with the original, so changing the
   * list affects both.
   */
  @Override
  public Object clone() throws CloneNotSupportedException {
    Object o = super.clone();
    return o;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof PB_EI_RATE$RateLessonReq)) {
      // Object.equals is identity, already ruled out above, so null and other types give false.
      return super.equals(o);
    }
    PB_EI_RATE$RateLessonReq other = (PB_EI_RATE$RateLessonReq) o;
    if (this.lessonID != null ? !this.lessonID.equals(other.lessonID) : other.lessonID != null) {
      return false;
    }
    if (this.sessionID != null ? !this.sessionID.equals(other.sessionID) : other.sessionID != null) {
      return false;
    }
    if (this.optionIdList != null ? !this.optionIdList.equals(other.optionIdList) : other.optionIdList != null) {
      return false;
    }
    if (this.otherReason != null ? !this.otherReason.equals(other.otherReason) : other.otherReason != null) {
      return false;
    }
    if (this.feedbackAction != other.feedbackAction) {
      return false;
    }
    if (this.baseReq != null ? !this.baseReq.equals(other.baseReq) : other.baseReq != null) {
      return false;
    }
    return true;
  }

  /**
   * Must use the same six fields as equals; null fields add 0 and feedbackAction is added as is.
   */
  @Override
  public int hashCode() {
    int result = 0;
    result = 31 * result + (this.lessonID != null ? this.lessonID.hashCode() : 0);
    result = 31 * result + (this.sessionID != null ? this.sessionID.hashCode() : 0);
    result = 31 * result + (this.optionIdList != null ? this.optionIdList.hashCode() : 0);
    result = 31 * result + (this.otherReason != null ? this.otherReason.hashCode() : 0);
    result = 31 * result + this.feedbackAction;
    result = 31 * result + (this.baseReq != null ? this.baseReq.hashCode() : 0);
    return result;
  }
}
