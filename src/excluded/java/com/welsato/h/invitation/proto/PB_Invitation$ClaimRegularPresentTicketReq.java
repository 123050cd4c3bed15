package com.welsato.h.invitation.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * This request carries only the shared base request, under field id 255.
 */
@RpcKeep
public final class PB_Invitation$ClaimRegularPresentTicketReq implements Serializable, Cloneable {
  @RpcFieldTag(id = 255)
  @NameAlias("BaseReq")
  public PB_Base$BaseReq baseReq;

  private static final long serialVersionUID;

  static {
    serialVersionUID = 0L;
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    return super.clone();
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }

    if (!(o instanceof PB_Invitation$ClaimRegularPresentTicketReq)) {
      return super.equals(o);
    }

    PB_Invitation$ClaimRegularPresentTicketReq that = (PB_Invitation$ClaimRegularPresentTicketReq) o;

    // Two requests are equal when both baseReq values are null or when this object's
    // baseReq.equals accepts the other's.
    if (this.baseReq != null ? !this.baseReq.equals(that.baseReq) : that.baseReq != null) {
      return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    int result = 0;
    // The hash depends on baseReq alone, which matches equals. A null baseReq gives 0.
    result = result * 31 + (this.baseReq != null ? this.baseReq.hashCode() : 0);
    return result;
  }
}
