package com.welsato.h.invitation.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;

import app.binding3.NameAlias;

@RpcKeep
final public class PB_Invitation$GrantRewardResp implements Serializable, Cloneable {
  /**
   * 奖励信息
   */
  @RpcFieldTag(id = 1)
  public PB_Invitation$ActivityReward reward;
  @RpcFieldTag(id = 255)
  @NameAlias("BaseResp")
  public PB_Base$BaseResp baseResp;

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof PB_Invitation$GrantRewardResp)) return super.equals(o);
    PB_Invitation$GrantRewardResp other = (PB_Invitation$GrantRewardResp) o;

    // reward is compared with its own equals, and a null reward matches only a null reward.
    if (reward != null ? !reward.equals(other.reward) : other.reward != null) return false;
    if (baseResp != null ? !baseResp.equals(other.baseResp) : other.baseResp != null) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int __result = 0;
    __result = 31 * __result + (reward != null ? reward.hashCode() : 0);
    __result = 31 * __result + (baseResp != null ? baseResp.hashCode() : 0);
    return __result;
  }

  /**
   * Object.clone copies the reward reference, so the clone and the original share one reward
   * object. Changes made through either show in both.
   */
  @Override
  public Object clone() throws CloneNotSupportedException {
    return super.clone();
  }

  private static final long serialVersionUID = 0L;
}
