package com.welsato.h.bmw.proto;

import app.binding3.NameAlias;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;

/**
 * This response carries only the base header, under tag 255.
 */
@RpcKeep
public final class PB_Bmw$AddReviewersResp implements Serializable, Cloneable {
  @RpcFieldTag(
      id = 255
  )
  @NameAlias("BaseResp")
  public PB_Base$BaseResp baseResp;
  private static final long serialVersionUID = 0L;

  public PB_Bmw$AddReviewersResp() {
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
    } else if (!(other instanceof PB_Bmw$AddReviewersResp)) {
      // This falls back to identity, which was already excluded, so null or any other type gives
      // false.
      return super.equals(other);
    } else {
      PB_Bmw$AddReviewersResp that = (PB_Bmw$AddReviewersResp)other;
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
    // With baseResp null, the hash is 0.
    int result = 0;
    result = result * 31 + (this.baseResp == null ? 0 : this.baseResp.hashCode());
    return result;
  }
}
