package com.welsato.h.invitation.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

/**
 * Plain nested message. Unlike the request and response types, it has no base block at id 255.
 */
@RpcKeep
public final class PB_Invitation$CycleInviteDetail implements Serializable, Cloneable {
  @RpcFieldTag(id = 1)
  public int ticketCount;

  @RpcFieldTag(id = 2)
  public boolean finished;

  @RpcFieldTag(id = 3)
  public String tag;

  // 是否高亮
  @RpcFieldTag(id = 4)
  public boolean highlight;

  // 是否有倍数奖励
  @RpcFieldTag(id = 5)
  public boolean hasMultiply;

  // 倍数
  @RpcFieldTag(id = 6)
  public int multiplyNum;

  private static final long serialVersionUID;

  static {
    serialVersionUID = 0L;
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    return super.clone();
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }

    if (!(o instanceof PB_Invitation$CycleInviteDetail)) {
      return super.equals(o);
    }

    PB_Invitation$CycleInviteDetail that = (PB_Invitation$CycleInviteDetail) o;

    if (this.ticketCount != that.ticketCount) {
      return false;
    }
    if (this.finished != that.finished) {
      return false;
    }
    // tag may be null. Two null tags count as equal, and a null tag adds 0 to the hash.
    if (this.tag != null ? !this.tag.equals(that.tag) : that.tag != null) {
      return false;
    }
    if (this.highlight != that.highlight) {
      return false;
    }
    if (this.hasMultiply != that.hasMultiply) {
      return false;
    }
    if (this.multiplyNum != that.multiplyNum) {
      return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    int result = 0;
    // Example with ticketCount=1 and every other field false, 0 or null: the 1 is multiplied by 31
    // five times, giving 28629151.
    result = result * 31 + this.ticketCount;
    result = result * 31 + (this.finished ? 1 : 0);
    result = result * 31 + (this.tag != null ? this.tag.hashCode() : 0);
    result = result * 31 + (this.highlight ? 1 : 0);
    result = result * 31 + (this.hasMultiply ? 1 : 0);
    result = result * 31 + this.multiplyNum;
    return result;
  }
}
