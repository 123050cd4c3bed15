package com.welsato.h.bmw.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

import app.binding3.NameAlias;

@RpcKeep
public final class PB_Bmw$GetUploadAuthReq implements Serializable, Cloneable {
  private static final long serialVersionUID = 0L;

  @NameAlias("BaseReq")
  @RpcFieldTag(
      id = 255
  )
  public PB_Base$BaseReq baseReq;

  public PB_Bmw$GetUploadAuthReq() {
  }

  public Object clone() throws CloneNotSupportedException {
    return super.clone();
  }

  public boolean equals(Object o) {
    if (o == this) {
      return true;
    } else if (!(o instanceof PB_Bmw$GetUploadAuthReq)) {
      return super.equals(o);
    } else {
      PB_Bmw$GetUploadAuthReq req = (PB_Bmw$GetUploadAuthReq)o;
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
    // No * 31 here: with one field, the hash is just baseReq's hash, or 0 when it is null.
    int hash = this.baseReq != null ? this.baseReq.hashCode() : 0;
    return hash;
  }
}
