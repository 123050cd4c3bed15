package com.welsato.h.invitation.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * Request for the classmate invitation summary. Its only content is the base request at id 255.
 */
@RpcKeep
public final class PB_Invitation$GetClassmateInvitationSummaryReq implements Serializable, Cloneable {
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

    if (!(o instanceof PB_Invitation$GetClassmateInvitationSummaryReq)) {
      return super.equals(o);
    }

    PB_Invitation$GetClassmateInvitationSummaryReq that = (PB_Invitation$GetClassmateInvitationSummaryReq) o;

    if (this.baseReq != null ? !this.baseReq.equals(that.baseReq) : that.baseReq != null) {
      return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    int result = 0;
    // The hash depends only on baseReq, which matches equals. A null baseReq gives 0.
    result = result * 31 + (this.baseReq != null ? this.baseReq.hashCode() : 0);
    return result;
  }
}
