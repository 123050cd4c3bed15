package com.welsato.h.invitation.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;

import app.binding3.NameAlias;

@RpcKeep
final public class PB_Invitation$GetRemainTicketNumResp implements Serializable, Cloneable {
  /**
   * 剩余张数
   */
  @RpcFieldTag(id = 1)
  public int remainingTicketNum;
  /**
   * 剩余张数对应的等值金额
   */
  @RpcFieldTag(id = 2)
  public String equivalentMoney;
  @RpcFieldTag(id = 255)
  @NameAlias("BaseResp")
  public PB_Base$BaseResp baseResp;

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof PB_Invitation$GetRemainTicketNumResp)) return super.equals(o);
    PB_Invitation$GetRemainTicketNumResp other = (PB_Invitation$GetRemainTicketNumResp) o;

    if (remainingTicketNum != other.remainingTicketNum) return false;
    // equivalentMoney is a String, so two texts for the same amount, such as "1.0" and "1.00",
    // compare unequal.
    if (equivalentMoney != null ? !equivalentMoney.equals(other.equivalentMoney) : other.equivalentMoney != null) return false;
    if (baseResp != null ? !baseResp.equals(other.baseResp) : other.baseResp != null) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int __result = 0;
    // Worked value: 2 tickets, null money and a null baseResp give 2, then 62, then 1922.
    __result = 31 * __result + remainingTicketNum;
    __result = 31 * __result + (equivalentMoney != null ? equivalentMoney.hashCode() : 0);
    __result = 31 * __result + (baseResp != null ? baseResp.hashCode() : 0);
    return __result;
  }

  /**
   * This is a shallow copy, and baseResp is shared.
   */
  @Override
  public Object clone() throws CloneNotSupportedException {
    return super.clone();
  }

  private static final long serialVersionUID = 0L;
}
