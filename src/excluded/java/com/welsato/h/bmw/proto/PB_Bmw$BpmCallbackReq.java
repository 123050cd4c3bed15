package com.welsato.h.bmw.proto;

import app.binding3.NameAlias;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

/**
 * This request carries only the base header, under tag 255.
 */
@RpcKeep
public final class PB_Bmw$BpmCallbackReq implements Serializable, Cloneable {
  @RpcFieldTag(
      id = 255
  )
  @NameAlias("BaseReq")
  public PB_Base$BaseReq baseReq;
  private static final long serialVersionUID = 0L;

  public PB_Bmw$BpmCallbackReq() {
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    // This is a shallow copy, so baseReq is shared with the original.
    return super.clone();
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) {
      return true;
    } else if (!(other instanceof PB_Bmw$BpmCallbackReq)) {
      // This falls back to identity, which was already excluded, so the result is false.
      return super.equals(other);
    } else {
      PB_Bmw$BpmCallbackReq that = (PB_Bmw$BpmCallbackReq)other;
      if (this.baseReq == null) {
        if (that.baseReq != null) {
          return false;
        }
      } else if (!this.baseReq.equals(that.baseReq)) {
        return false;
      }

      return true;
    }
  }

  @Override
  public int hashCode() {
    int result = 0;
    // With baseReq null, the hash is 0.
    result = result * 31 + (this.baseReq == null ? 0 : this.baseReq.hashCode());
    return result;
  }
}
