package com.welsato.h.bmw.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;

import app.binding3.NameAlias;

@RpcKeep
public final class PB_Bmw$KaniCallbackResp implements Serializable, Cloneable {
  /**
   * Fixed at 0. Changing it breaks reading instances serialized earlier.
   */
  private static final long serialVersionUID = 0L;

  @NameAlias("BaseResp")
  @RpcFieldTag(
      id = 255
  )
  public PB_Base$BaseResp baseResp;

  public PB_Bmw$KaniCallbackResp() {
  }

  /**
   * Shallow copy that shares baseResp with the original.
   */
  public Object clone() throws CloneNotSupportedException {
    return super.clone();
  }

  public boolean equals(Object o) {
    if (o == this) {
      return true;
    } else if (!(o instanceof PB_Bmw$KaniCallbackResp)) {
      return super.equals(o);
    } else {
      PB_Bmw$KaniCallbackResp resp = (PB_Bmw$KaniCallbackResp)o;
      if (this.baseResp != null) {
        if (!this.baseResp.equals(resp.baseResp)) {
          return false;
        }
      } else if (resp.baseResp != null) {
        return false;
      }

      return true;
    }
  }

  public int hashCode() {
    int hash = this.baseResp != null ? this.baseResp.hashCode() : 0;
    return hash;
  }
}
