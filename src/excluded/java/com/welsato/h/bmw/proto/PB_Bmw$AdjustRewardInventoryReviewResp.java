package com.welsato.h.bmw.proto;

import app.binding3.NameAlias;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;

/**
 * This response returns a ticketId under tag 1, alongside the base header.
 */
@RpcKeep
public final class PB_Bmw$AdjustRewardInventoryReviewResp implements Serializable, Cloneable {
  @RpcFieldTag(
      id = 1
  )
  public String ticketId;
  @RpcFieldTag(
      id = 255
  )
  @NameAlias("BaseResp")
  public PB_Base$BaseResp baseResp;
  private static final long serialVersionUID = 0L;

  public PB_Bmw$AdjustRewardInventoryReviewResp() {
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    // This is a shallow copy, so baseResp is shared with the original.
    return super.clone();
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) {
      return true;
    } else if (!(other instanceof PB_Bmw$AdjustRewardInventoryReviewResp)) {
      // This falls back to identity, which was already excluded, so null or a foreign type gives
      // false.
      return super.equals(other);
    } else {
      PB_Bmw$AdjustRewardInventoryReviewResp that = (PB_Bmw$AdjustRewardInventoryReviewResp)other;
      if (this.ticketId == null) {
        if (that.ticketId != null) {
          return false;
        }
      } else if (!this.ticketId.equals(that.ticketId)) {
        return false;
      }

      if (this.baseResp == null) {
        if (that.baseResp != null) {
          return false;
        }
      } else if (!this.baseResp.equals(that.baseResp)) {
        return false;
      }

      return true;
    }
  }

  @Override
  public int hashCode() {
    // With ticketId null, the result equals h(baseResp) alone. Any ticketId contributes 31 times
    // its hash.
    int result = 0;
    result = result * 31 + (this.ticketId == null ? 0 : this.ticketId.hashCode());
    result = result * 31 + (this.baseResp == null ? 0 : this.baseResp.hashCode());
    return result;
  }
}
