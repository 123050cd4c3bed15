package com.welsato.h.invitation.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;
import java.util.List;

import app.binding3.NameAlias;

/**
 * Summary of the classmate invitation activity. Both list fields may be null, and equals and
 * hashCode accept that.
 */
@RpcKeep
public final class PB_Invitation$GetClassmateInvitationSummaryResp implements Serializable, Cloneable {
  @RpcFieldTag(id = 1)
  public boolean verified;

  @RpcFieldTag(id = 2)
  public boolean schoolIsListed;

  @RpcFieldTag(id = 3)
  public String schoolEmail;

  @RpcFieldTag(id = 4)
  public int plusType;

  /**
   * REPEATED fields are held as a List. Element order matters to equals because List equality
   * compares position by position.
   */
  @RpcFieldTag(id = 5, tag = RpcFieldTag.Tag.REPEATED)
  public List<PB_Invitation$RewardItem> verifyGifts;

  @RpcFieldTag(id = 6)
  public long activityEndTime;

  @RpcFieldTag(id = 7)
  public int totalInvitedCnt;

  @RpcFieldTag(id = 8)
  public int totalInvitedVIPCnt;

  @RpcFieldTag(id = 9)
  public int remainInvitedCntForLottery;

  @RpcFieldTag(id = 10)
  public int remainInvitedCntForExchange;

  @RpcFieldTag(id = 11)
  public int remainInvitedVIPCntForExchange;

  @RpcFieldTag(id = 12, tag = RpcFieldTag.Tag.REPEATED)
  public List<PB_Invitation$ActivityReward> rewardsForExchange;

  @RpcFieldTag(id = 13)
  public int lotteryCostInvitedCnt;

  @RpcFieldTag(id = 14)
  public long currentTime;

  @RpcFieldTag(id = 255)
  @NameAlias("BaseResp")
  public PB_Base$BaseResp baseResp;

  private static final long serialVersionUID;

  static {
    serialVersionUID = 0L;
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    // This is a shallow copy. The clone shares both lists and baseResp, so a change made to a list
    // through one object shows in the other.
    return super.clone();
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }

    if (!(o instanceof PB_Invitation$GetClassmateInvitationSummaryResp)) {
      return super.equals(o);
    }

    PB_Invitation$GetClassmateInvitationSummaryResp that = (PB_Invitation$GetClassmateInvitationSummaryResp) o;

    if (this.verified != that.verified) {
      return false;
    }
    if (this.schoolIsListed != that.schoolIsListed) {
      return false;
    }
    if (this.schoolEmail != null ? !this.schoolEmail.equals(that.schoolEmail) : that.schoolEmail != null) {
      return false;
    }
    if (this.plusType != that.plusType) {
      return false;
    }
    // A null list and an empty list are not equal. They also hash differently: null adds 0, while
    // an empty List adds 1.
    if (this.verifyGifts != null ? !this.verifyGifts.equals(that.verifyGifts) : that.verifyGifts != null) {
      return false;
    }
    if (this.activityEndTime != that.activityEndTime) {
      return false;
    }
    if (this.totalInvitedCnt != that.totalInvitedCnt) {
      return false;
    }
    if (this.totalInvitedVIPCnt != that.totalInvitedVIPCnt) {
      return false;
    }
    if (this.remainInvitedCntForLottery != that.remainInvitedCntForLottery) {
      return false;
    }
    if (this.remainInvitedCntForExchange != that.remainInvitedCntForExchange) {
      return false;
    }
    if (this.remainInvitedVIPCntForExchange != that.remainInvitedVIPCntForExchange) {
      return false;
    }
    if (this.rewardsForExchange != null ? !this.rewardsForExchange.equals(that.rewardsForExchange) : that.rewardsForExchange != null) {
      return false;
    }
    if (this.lotteryCostInvitedCnt != that.lotteryCostInvitedCnt) {
      return false;
    }
    if (this.currentTime != that.currentTime) {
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
    result = result * 31 + (this.verified ? 1 : 0);
    result = result * 31 + (this.schoolIsListed ? 1 : 0);
    result = result * 31 + (this.schoolEmail != null ? this.schoolEmail.hashCode() : 0);
    result = result * 31 + this.plusType;
    result = result * 31 + (this.verifyGifts != null ? this.verifyGifts.hashCode() : 0);
    // A long is folded by XOR of its high and low 32 bits, as Long.hashCode does. For
    // 0x1_0000_0002 the term is 1 ^ 2 = 3.
    result = result * 31 + (int) (this.activityEndTime ^ (this.activityEndTime >>> 32));
    result = result * 31 + this.totalInvitedCnt;
    result = result * 31 + this.totalInvitedVIPCnt;
    result = result * 31 + this.remainInvitedCntForLottery;
    result = result * 31 + this.remainInvitedCntForExchange;
    result = result * 31 + this.remainInvitedVIPCntForExchange;
    result = result * 31 + (this.rewardsForExchange != null ? this.rewardsForExchange.hashCode() : 0);
    result = result * 31 + this.lotteryCostInvitedCnt;
    result = result * 31 + (int) (this.currentTime ^ (this.currentTime >>> 32));
    result = result * 31 + (this.baseResp != null ? this.baseResp.hashCode() : 0);
    return result;
  }
}
