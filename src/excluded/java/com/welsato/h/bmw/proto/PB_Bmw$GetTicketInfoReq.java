package com.welsato.h.bmw.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

import app.binding3.NameAlias;

@RpcKeep
public final class PB_Bmw$GetTicketInfoReq implements Serializable, Cloneable {
  private static final long serialVersionUID = 0L;

  @RpcFieldTag(
      id = 1
  )
  public String ticketId;
  @NameAlias("BaseReq")
  @RpcFieldTag(
      id = 255
  )
  public PB_Base$BaseReq baseReq;

  public PB_Bmw$GetTicketInfoReq() {
  }

  public Object clone() throws CloneNotSupportedException {
    return super.clone();
  }

  public boolean equals(Object o) {
    if (o == this) {
      return true;
    } else if (!(o instanceof PB_Bmw$GetTicketInfoReq)) {
      // Any other type falls back to Object identity, which is false here because o is not this.
      return super.equals(o);
    } else {
      PB_Bmw$GetTicketInfoReq req = (PB_Bmw$GetTicketInfoReq)o;
      if (this.ticketId != null) {
        if (!this.ticketId.equals(req.ticketId)) {
          return false;
        }
      } else if (req.ticketId != null) {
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
    // Example: ticketId "a" (hash 97) with a null baseReq gives 97 * 31 + 0 = 3007.
    int hash = (this.ticketId != null ? this.ticketId.hashCode() : 0) * 31;
    hash = hash + (this.baseReq != null ? this.baseReq.hashCode() : 0);
    return hash;
  }
}
