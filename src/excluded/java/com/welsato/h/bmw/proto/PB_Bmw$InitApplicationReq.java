package com.welsato.h.bmw.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

import app.binding3.NameAlias;

@RpcKeep
public final class PB_Bmw$InitApplicationReq implements Serializable, Cloneable {
  private static final long serialVersionUID = 0L;

  @RpcFieldTag(
      id = 1
  )
  public int appID;
  @NameAlias("BaseReq")
  @RpcFieldTag(
      id = 255
  )
  public PB_Base$BaseReq baseReq;

  public PB_Bmw$InitApplicationReq() {
  }

  public Object clone() throws CloneNotSupportedException {
    return super.clone();
  }

  public boolean equals(Object o) {
    if (o == this) {
      return true;
    } else if (!(o instanceof PB_Bmw$InitApplicationReq)) {
      return super.equals(o);
    } else {
      PB_Bmw$InitApplicationReq req = (PB_Bmw$InitApplicationReq)o;
      if (this.appID != req.appID) {
        return false;
      } else {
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
  }

  public int hashCode() {
    // appID 5 with a null baseReq hashes to 155. For large ids, int overflow wraps without error.
    int hash = this.appID * 31;
    hash = hash + (this.baseReq != null ? this.baseReq.hashCode() : 0);
    return hash;
  }
}
