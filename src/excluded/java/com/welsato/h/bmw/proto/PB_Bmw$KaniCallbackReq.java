package com.welsato.h.bmw.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

import app.binding3.NameAlias;

@RpcKeep
public final class PB_Bmw$KaniCallbackReq implements Serializable, Cloneable {
  private static final long serialVersionUID = 0L;

  @NameAlias("BaseReq")
  @RpcFieldTag(
      id = 255
  )
  public PB_Base$BaseReq baseReq;

  public PB_Bmw$KaniCallbackReq() {
  }

  /**
   * Shallow copy: baseReq is shared with the original.
   */
  public Object clone() throws CloneNotSupportedException {
    return super.clone();
  }

  public boolean equals(Object o) {
    if (o == this) {
      return true;
    } else if (!(o instanceof PB_Bmw$KaniCallbackReq)) {
      // Other types fall back to Object identity, which is false here.
      return super.equals(o);
    } else {
      PB_Bmw$KaniCallbackReq req = (PB_Bmw$KaniCallbackReq)o;
      if (this.baseReq != null) {
        if (!this.baseReq.equals(req.baseReq)) {
          return false;
        }
      } else if (req.baseReq != null) {
        return false;
      }

      return true;
    }
  }

  public int hashCode() {
    int hash = this.baseReq != null ? this.baseReq.hashCode() : 0;
    return hash;
  }
}
