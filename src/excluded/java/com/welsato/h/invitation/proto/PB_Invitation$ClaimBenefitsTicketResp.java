package com.welsato.h.invitation.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * Response to a benefits-ticket claim. The field ids tie each value to the message definition, so
 * they must stay as declared.
 */
@RpcKeep
public final class PB_Invitation$ClaimBenefitsTicketResp implements Serializable, Cloneable {
  // 是否领取成功
  @RpcFieldTag(id = 1)
  public boolean claimed;

  // 领取成功的数目
  @RpcFieldTag(id = 2)
  public int claimNum;

  // 剩余能领取的数目
  @RpcFieldTag(id = 3)
  public int remainClaimCount;

  @RpcFieldTag(id = 255)
  @NameAlias("BaseResp")
  public PB_Base$BaseResp baseResp;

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

    if (!(o instanceof PB_Invitation$ClaimBenefitsTicketResp)) {
      // A null argument or any other type goes to Object.equals. That returns false here because
      // identity was already checked.
      return super.equals(o);
    }

    PB_Invitation$ClaimBenefitsTicketResp that = (PB_Invitation$ClaimBenefitsTicketResp) o;

    if (this.claimed != that.claimed) {
      return false;
    }
    if (this.claimNum != that.claimNum) {
      return false;
    }
    if (this.remainClaimCount != that.remainClaimCount) {
      return false;
    }
    if (this.baseResp != null ? !this.baseResp.equals(that.baseResp) : that.baseResp != null) {
      return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    int result = 0;
    // Example with baseResp null, claimed=true, claimNum=2 and remainClaimCount=3: the running
    // result is 1, then 33, then 1026, and finally 31806.
    result = result * 31 + (this.claimed ? 1 : 0);
    result = result * 31 + this.claimNum;
    result = result * 31 + this.remainClaimCount;
    result = result * 31 + (this.baseResp != null ? this.baseResp.hashCode() : 0);
    return result;
  }
}
