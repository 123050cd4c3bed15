package com.welsato.h.invitation.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * Request for the invitation summary. It carries nothing beyond the base request at id 255.
 */
@RpcKeep
public final class PB_Invitation$GetInvitationSummaryReq implements Serializable, Cloneable {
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

    if (!(o instanceof PB_Invitation$GetInvitationSummaryReq)) {
      return super.equals(o);
    }

    PB_Invitation$GetInvitationSummaryReq that = (PB_Invitation$GetInvitationSummaryReq) o;

    // The check is one-sided: it calls this object's baseReq.equals. Two null values count as
    // equal.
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
