package com.welsato.h.bmw.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

import app.binding3.NameAlias;

@RpcKeep
public final class PB_Bmw$GetTimeTravelConfigDetailReq implements Serializable, Cloneable {
  private static final long serialVersionUID = 0L;

  /**
   * Renaming this field does not change its tag id 1.
   */
  @RpcFieldTag(
      id = 1
  )
  public String id;
  @NameAlias("BaseReq")
  @RpcFieldTag(
      id = 255
  )
  public PB_Base$BaseReq baseReq;

  public PB_Bmw$GetTimeTravelConfigDetailReq() {
  }

  public Object clone() throws CloneNotSupportedException {
    return super.clone();
  }

  public boolean equals(Object o) {
    if (o == this) {
      return true;
    } else if (!(o instanceof PB_Bmw$GetTimeTravelConfigDetailReq)) {
      // Other types defer to Object identity, which is false here.
      return super.equals(o);
    } else {
      PB_Bmw$GetTimeTravelConfigDetailReq req = (PB_Bmw$GetTimeTravelConfigDetailReq)o;
      if (this.id != null) {
        if (!this.id.equals(req.id)) {
          return false;
        }
      } else if (req.id != null) {
        return false;
      }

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
    // With id "b" (hash 98) and no baseReq, this gives 98 * 31 = 3038.
    int hash = (this.id != null ? this.id.hashCode() : 0) * 31;
    hash = hash + (this.baseReq != null ? this.baseReq.hashCode() : 0);
    return hash;
  }
}
