package com.welsato.h.invitation.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;

import app.binding3.NameAlias;

@RpcKeep
final public class PB_Invitation$GetKolInvitationSummaryResp implements Serializable, Cloneable {
  /**
   * 邀请人数
   */
  @RpcFieldTag(id = 1)
  public int totalInvitedCount;
  /**
   * 剩余邀请次数
   */
  @RpcFieldTag(id = 2)
  public int remainingInviteCount;
  @RpcFieldTag(id = 255)
  @NameAlias("BaseResp")
  public PB_Base$BaseResp baseResp;

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    // Other types defer to Object.equals, which only matches the same instance, so this returns
    // false.
    if (!(o instanceof PB_Invitation$GetKolInvitationSummaryResp)) return super.equals(o);
    PB_Invitation$GetKolInvitationSummaryResp other = (PB_Invitation$GetKolInvitationSummaryResp) o;

    if (totalInvitedCount != other.totalInvitedCount) return false;
    if (remainingInviteCount != other.remainingInviteCount) return false;
    if (baseResp != null ? !baseResp.equals(other.baseResp) : other.baseResp != null) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int __result = 0;
    // Worked value: counts 3 and 2 with a null baseResp give 3, then 95, then 2945. Int overflow
    // here just wraps, which a hash allows.
    __result = 31 * __result + totalInvitedCount;
    __result = 31 * __result + remainingInviteCount;
    __result = 31 * __result + (baseResp != null ? baseResp.hashCode() : 0);
    return __result;
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    return super.clone();
  }

  private static final long serialVersionUID = 0L;
}
