package com.welsato.h.ei_rate.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

import app.binding3.NameAlias;

@RpcKeep
public final class PB_EI_RATE$ShowThumbsPopupReq implements Serializable, Cloneable {
  private static final long serialVersionUID = 0;

  /**
   * The ids are primitive: they default to 0, cannot be null, and equals compares them by value.
   */
  @RpcFieldTag(
    id = 1
  )
  public long questionID;

  @RpcFieldTag(
    id = 2
  )
  public long solutionID;

  @RpcFieldTag(
    id = 3
  )
  public long answerID;

  @RpcFieldTag(
    id = 255
  )
  @NameAlias("BaseReq")
  public PB_Base$BaseReq baseReq;

  /**
   * Shallow copy; only baseReq is shared, the ids are copied.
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
    if (!(o instanceof PB_EI_RATE$ShowThumbsPopupReq)) {
      return super.equals(o);
    }
    PB_EI_RATE$ShowThumbsPopupReq other = (PB_EI_RATE$ShowThumbsPopupReq) o;
    if (this.questionID != other.questionID) {
      return false;
    }
    if (this.solutionID != other.solutionID) {
      return false;
    }
    if (this.answerID != other.answerID) {
      return false;
    }
    if (this.baseReq != null ? !this.baseReq.equals(other.baseReq) : other.baseReq != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 0;
    // Folds the long into an int like Long.hashCode: 1L << 32 gives (int) 0x100000001 = 1, the
    // same as questionID 1.
    result = 31 * result + (int) (this.questionID ^ this.questionID >>> 32);
    result = 31 * result + (int) (this.solutionID ^ this.solutionID >>> 32);
    result = 31 * result + (int) (this.answerID ^ this.answerID >>> 32);
    result = 31 * result + (this.baseReq != null ? this.baseReq.hashCode() : 0);
    return result;
  }
}
