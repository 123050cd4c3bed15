package com.welsato.h.invitation.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;
import java.util.List;

import app.binding3.NameAlias;

/**
 * The ids in RpcFieldTag identify fields in the RPC encoding, so renumbering or reusing one breaks
 * peers that still use the old id.
 */
@RpcKeep
final public class PB_Invitation$GetInviteCycleSummaryResp implements Serializable, Cloneable {
  /**
   * 邀请码
   */
  @RpcFieldTag(id = 1)
  public String invitationCode;
  /**
   * 当周剩余张数
   */
  @RpcFieldTag(id = 2)
  public int remainingTicketNum;
  /**
   * 剩余张数对应的等值金额
   */
  @RpcFieldTag(id = 3)
  public String equivalentMoney;
  @RpcFieldTag(id = 4)
  public int remainingInviteAmount;
  /**
   * 当周开始时间
   */
  @RpcFieldTag(id = 5)
  public long cycleStartTime;
  /**
   * 当周结束时间
   */
  @RpcFieldTag(id = 6)
  public long cycleEndTime;
  /**
   * 当周完成邀请的朋友人数
   */
  @RpcFieldTag(id = 7)
  public int cycleInviteNum;
  /**
   * 当周通过分享获取的张数
   */
  @RpcFieldTag(id = 8)
  public int cycleEarnTicketNum;
  /**
   * 朋友是否购买明细
   */
  @RpcFieldTag(id = 9, tag = RpcFieldTag.Tag.REPEATED)
  public List<PB_Invitation$CycleInviteDetail> cycleInviteDetails;
  /**
   * 邀请好友增加周额度的张数
   */
  @RpcFieldTag(id = 10)
  public int inviteFriendBonus;
  /**
   * 当前用户是否满足绑定条件
   */
  @RpcFieldTag(id = 11)
  public boolean canBindCode;
  /**
   * 绑定倒计时
   */
  @RpcFieldTag(id = 12)
  public int bindRemainDays;
  /**
   * 从被邀请人获得的周额度数
   */
  @RpcFieldTag(id = 13)
  public int bindRewardTicketNum;
  @RpcFieldTag(id = 14)
  public boolean exceedInvitationLimitCnt;
  @RpcFieldTag(id = 15)
  public int invitationLimitCnt;
  /**
   * 地区信息
   */
  @RpcFieldTag(id = 16)
  public String region;
  /**
   * true: 弹出 false：不弹出
   */
  @RpcFieldTag(id = 17)
  public boolean needPopUp;
  /**
   * 奖励类型
   */
  @RpcFieldTag(id = 18)
  public int awardType;
  @RpcFieldTag(id = 255)
  @NameAlias("BaseResp")
  public PB_Base$BaseResp baseResp;

  /**
   * Every field appears here and in hashCode. A new field must be added to both, or equal objects
   * may hash differently.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof PB_Invitation$GetInviteCycleSummaryResp)) return super.equals(o);
    PB_Invitation$GetInviteCycleSummaryResp other = (PB_Invitation$GetInviteCycleSummaryResp) o;

    // Strings are compared with equals, so matching is case-sensitive and null matches only null.
    if (invitationCode != null ? !invitationCode.equals(other.invitationCode) : other.invitationCode != null) return false;
    if (remainingTicketNum != other.remainingTicketNum) return false;
    if (equivalentMoney != null ? !equivalentMoney.equals(other.equivalentMoney) : other.equivalentMoney != null) return false;
    if (remainingInviteAmount != other.remainingInviteAmount) return false;
    if (cycleStartTime != other.cycleStartTime) return false;
    if (cycleEndTime != other.cycleEndTime) return false;
    if (cycleInviteNum != other.cycleInviteNum) return false;
    if (cycleEarnTicketNum != other.cycleEarnTicketNum) return false;
    // List.equals compares elements in order, so the same details in another order are unequal. A
    // null list never equals an empty one.
    if (cycleInviteDetails != null ? !cycleInviteDetails.equals(other.cycleInviteDetails) : other.cycleInviteDetails != null) return false;
    if (inviteFriendBonus != other.inviteFriendBonus) return false;
    if (canBindCode != other.canBindCode) return false;
    if (bindRemainDays != other.bindRemainDays) return false;
    if (bindRewardTicketNum != other.bindRewardTicketNum) return false;
    if (exceedInvitationLimitCnt != other.exceedInvitationLimitCnt) return false;
    if (invitationLimitCnt != other.invitationLimitCnt) return false;
    if (region != null ? !region.equals(other.region) : other.region != null) return false;
    if (needPopUp != other.needPopUp) return false;
    if (awardType != other.awardType) return false;
    if (baseResp != null ? !baseResp.equals(other.baseResp) : other.baseResp != null) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int __result = 0;
    __result = 31 * __result + (invitationCode != null ? invitationCode.hashCode() : 0);
    __result = 31 * __result + remainingTicketNum;
    __result = 31 * __result + (equivalentMoney != null ? equivalentMoney.hashCode() : 0);
    __result = 31 * __result + remainingInviteAmount;
    // A long is folded to an int by xoring its high and low halves, as Long.hashCode does:
    // 0x100000005 gives 1 ^ 5 = 4.
    __result = 31 * __result + (int) (cycleStartTime ^ (cycleStartTime >>> 32));
    __result = 31 * __result + (int) (cycleEndTime ^ (cycleEndTime >>> 32));
    __result = 31 * __result + cycleInviteNum;
    __result = 31 * __result + cycleEarnTicketNum;
    __result = 31 * __result + (cycleInviteDetails != null ? cycleInviteDetails.hashCode() : 0);
    __result = 31 * __result + inviteFriendBonus;
    __result = 31 * __result + (canBindCode ? 1 : 0);
    __result = 31 * __result + bindRemainDays;
    __result = 31 * __result + bindRewardTicketNum;
    __result = 31 * __result + (exceedInvitationLimitCnt ? 1 : 0);
    __result = 31 * __result + invitationLimitCnt;
    __result = 31 * __result + (region != null ? region.hashCode() : 0);
    __result = 31 * __result + (needPopUp ? 1 : 0);
    __result = 31 * __result + awardType;
    __result = 31 * __result + (baseResp != null ? baseResp.hashCode() : 0);
    return __result;
  }

  /**
   * Object.clone makes a shallow copy, so the copy shares cycleInviteDetails and baseResp with
   * this object. Changing the list through either one shows in both.
   */
  @Override
  public Object clone() throws CloneNotSupportedException {
    return super.clone();
  }

  /**
   * Changing this value makes instances serialized before the change fail to deserialize.
   */
  private static final long serialVersionUID = 0L;
}
