package com.welsato.h.bmw.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;

import app.binding3.NameAlias;

@RpcKeep
public final class PB_Bmw$GetTicketInfoResp implements Serializable, Cloneable {
  private static final long serialVersionUID = 0L;

  @RpcFieldTag(
      id = 1
  )
  public Model_Bmw$TicketPack ticketPack;
  @NameAlias("BaseResp")
  @RpcFieldTag(
      id = 255
  )
  public PB_Base$BaseResp baseResp;

  public PB_Bmw$GetTicketInfoResp() {
  }

  /**
   * Shallow copy: ticketPack and baseResp are shared with the original, not duplicated.
   */
  public Object clone() throws CloneNotSupportedException {
    return super.clone();
  }

  public boolean equals(Object o) {
    if (o == this) {
      return true;
    } else if (!(o instanceof PB_Bmw$GetTicketInfoResp)) {
      return super.equals(o);
    } else {
      PB_Bmw$GetTicketInfoResp resp = (PB_Bmw$GetTicketInfoResp)o;
      if (this.ticketPack != null) {
        if (!this.ticketPack.equals(resp.ticketPack)) {
          return false;
        }
      } else if (resp.ticketPack != null) {
        return false;
      }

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
    // Folds the two fields as ticketPack * 31 + baseResp, with each null counting as 0.
    int hash = (this.ticketPack != null ? this.ticketPack.hashCode() : 0) * 31;
    hash = hash + (this.baseResp != null ? this.baseResp.hashCode() : 0);
    return hash;
  }
}
