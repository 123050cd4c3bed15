package com.welsato.h.invitation.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * V2 claim response. It keeps ids 1 to 4 of the first version and adds dryRun, isFirstInPeriod and
 * awardType as ids 5 to 7. Any new field needs an unused id.
 */
@RpcKeep
public final class PB_Invitation$ClaimRegularPresentTicketV2Resp implements Serializable, Cloneable {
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

  /**
   * This field is part of equals and hashCode like every other one. Two replies that differ only
   * in dryRun are therefore not equal.
   */
  @RpcFieldTag(id = 5)
  public boolean dryRun;

  // 是否为周期内首次领取
  @RpcFieldTag(id = 6)
  public boolean isFirstInPeriod;

  @RpcFieldTag(id = 7)
  public int awardType;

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

    if (!(o instanceof PB_Invitation$ClaimRegularPresentTicketV2Resp)) {
      return super.equals(o);
    }

    PB_Invitation$ClaimRegularPresentTicketV2Resp that = (PB_Invitation$ClaimRegularPresentTicketV2Resp) o;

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
    if (this.dryRun != that.dryRun) {
      return false;
    }
    if (this.isFirstInPeriod != that.isFirstInPeriod) {
      return false;
    }
    if (this.awardType != that.awardType) {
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
    // Ints enter the hash unchanged, and the products wrap silently on overflow, which does no
    // harm in a hash. When adding a field, add it here and in equals in the same order.
    result = result * 31 + this.claimedTicketCount;
    result = result * 31 + this.remainingTicketNum;
    result = result * 31 + (this.claimed ? 1 : 0);
    result = result * 31 + (this.isFirst ? 1 : 0);
    result = result * 31 + (this.dryRun ? 1 : 0);
    result = result * 31 + (this.isFirstInPeriod ? 1 : 0);
    result = result * 31 + this.awardType;
    result = result * 31 + (this.baseResp != null ? this.baseResp.hashCode() : 0);
    return result;
  }
}
