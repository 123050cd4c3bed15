package com.welsato.h.invitation.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * Invitation summary response: the invitation code, remaining tickets, an equivalent-money string
 * and invite totals, plus the base response at id 255.
 */
@RpcKeep
public final class PB_Invitation$GetInvitationSummaryResp implements Serializable, Cloneable {
  // 邀请码
  @RpcFieldTag(id = 1)
  public String invitationCode;

  @RpcFieldTag(id = 2)
  public int remainingTicketNum;

  // 折合金额
  @RpcFieldTag(id = 3)
  public String equivalentMoney;

  // 邀请多少个好友了
  @RpcFieldTag(id = 4)
  public int totalInviteNum;

  // 邀请获得的数目
  @RpcFieldTag(id = 5)
  public int totalInviteTicket;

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

    if (!(o instanceof PB_Invitation$GetInvitationSummaryResp)) {
      return super.equals(o);
    }

    PB_Invitation$GetInvitationSummaryResp that = (PB_Invitation$GetInvitationSummaryResp) o;

    if (this.invitationCode != null ? !this.invitationCode.equals(that.invitationCode) : that.invitationCode != null) {
      return false;
    }
    if (this.remainingTicketNum != that.remainingTicketNum) {
      return false;
    }
    // equivalentMoney is a String compared by exact text, so "1.0" and "1.00" count as different.
    if (this.equivalentMoney != null ? !this.equivalentMoney.equals(that.equivalentMoney) : that.equivalentMoney != null) {
      return false;
    }
    if (this.totalInviteNum != that.totalInviteNum) {
      return false;
    }
    if (this.totalInviteTicket != that.totalInviteTicket) {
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
    // Null strings hash to 0. With every field zero or null, the result stays 0.
    result = result * 31 + (this.invitationCode != null ? this.invitationCode.hashCode() : 0);
    result = result * 31 + this.remainingTicketNum;
    result = result * 31 + (this.equivalentMoney != null ? this.equivalentMoney.hashCode() : 0);
    result = result * 31 + this.totalInviteNum;
    result = result * 31 + this.totalInviteTicket;
    result = result * 31 + (this.baseResp != null ? this.baseResp.hashCode() : 0);
    return result;
  }
}
