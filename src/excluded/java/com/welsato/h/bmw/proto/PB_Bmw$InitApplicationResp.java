package com.welsato.h.bmw.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;

import app.binding3.NameAlias;

@RpcKeep
public final class PB_Bmw$InitApplicationResp implements Serializable, Cloneable {
  private static final long serialVersionUID = 0L;

  @NameAlias("BaseResp")
  @RpcFieldTag(
      id = 255
  )
  public PB_Base$BaseResp baseResp;

  public PB_Bmw$InitApplicationResp() {
  }

  /**
   * Shallow copy: the clone shares the same baseResp object.
   */
  public Object clone() throws CloneNotSupportedException {
    return super.clone();
  }

  public boolean equals(Object o) {
    if (o == this) {
      return true;
    } else if (!(o instanceof PB_Bmw$InitApplicationResp)) {
      return super.equals(o);
    } else {
      PB_Bmw$InitApplicationResp resp = (PB_Bmw$InitApplicationResp)o;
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
    // The hash is baseResp's own hash, or 0 when it is null.
    int hash = this.baseResp != null ? this.baseResp.hashCode() : 0;
    return hash;
  }
}
