package com.welsato.h.invitation.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * Response to a regular present-ticket claim. Ids 1 to 4 match those of the V2 response, so do not
 * renumber them.
 */
@RpcKeep
public final class PB_Invitation$ClaimRegularPresentTicketResp implements Serializable, Cloneable {
  // 领取的数目
  @RpcFieldTag(id = 1)
  public int claimedTicketCount;

  // 剩余数目
  @RpcFieldTag(id = 2)
  public int remainingTicketNum;

  // 是否领取成功
  @RpcFieldTag(id = 3)
  public boolean claimed;

  // 是否首次领取
  @RpcFieldTag(id = 4)
  public boolean isFirst;

  @RpcFieldTag(id = 255)
  @NameAlias("BaseResp")
  public PB_Base$BaseResp baseResp;

  private static final long serialVersionUID;

  static {
    serialVersionUID = 0L;
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    // This is a shallow copy, so the clone shares the same baseResp object.
    return super.clone();
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }

    if (!(o instanceof PB_Invitation$ClaimRegularPresentTicketResp)) {
      return super.equals(o);
    }

    PB_Invitation$ClaimRegularPresentTicketResp that = (PB_Invitation$ClaimRegularPresentTicketResp) o;

    if (this.claimedTicketCount != that.claimedTicketCount) {
      return false;
    }
    if (this.remainingTicketNum != that.remainingTicketNum) {
      return false;
    }
    if (this.claimed != that.claimed) {
      return false;
    }
    if (this.isFirst != that.isFirst) {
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
    // The order of terms matches equals. Booleans add 1 or 0. With both counts 0, claimed=true,
    // isFirst=false and baseResp null, the result is 961.
    result = result * 31 + this.claimedTicketCount;
    result = result * 31 + this.remainingTicketNum;
    result = result * 31 + (this.claimed ? 1 : 0);
    result = result * 31 + (this.isFirst ? 1 : 0);
    result = result * 31 + (this.baseResp != null ? this.baseResp.hashCode() : 0);
    return result;
  }
}
