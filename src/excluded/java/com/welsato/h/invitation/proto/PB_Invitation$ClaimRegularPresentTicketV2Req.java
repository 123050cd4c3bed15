package com.welsato.h.invitation.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * V2 request. Like the first version, it holds only the base request at id 255.
 */
@RpcKeep
public final class PB_Invitation$ClaimRegularPresentTicketV2Req implements Serializable, Cloneable {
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

    // A null argument or any other type falls through to Object.equals, which returns false
    // because identity was already ruled out.
    if (!(o instanceof PB_Invitation$ClaimRegularPresentTicketV2Req)) {
      return super.equals(o);
    }

    PB_Invitation$ClaimRegularPresentTicketV2Req that = (PB_Invitation$ClaimRegularPresentTicketV2Req) o;

    if (this.baseReq != null ? !this.baseReq.equals(that.baseReq) : that.baseReq != null) {
      return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    int result = 0;
    result = result * 31 + (this.baseReq != null ? this.baseReq.hashCode() : 0);
    return result;
  }
}
