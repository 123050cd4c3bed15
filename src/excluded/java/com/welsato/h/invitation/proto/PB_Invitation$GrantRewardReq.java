package com.welsato.h.invitation.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

import app.binding3.NameAlias;

@RpcKeep
final public class PB_Invitation$GrantRewardReq implements Serializable, Cloneable {
  /**
   * 奖励key
   */
  @RpcFieldTag(id = 1)
  public String rewardKey;
  /**
   * 业务去重key
   */
  @RpcFieldTag(id = 2)
  public String idemKey;

  /**
   * 公共请求参数
   */
  @RpcFieldTag(id = 255)
  @NameAlias("BaseReq")
  public PB_Base$BaseReq baseReq;

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof PB_Invitation$GrantRewardReq)) return super.equals(o);
    PB_Invitation$GrantRewardReq other = (PB_Invitation$GrantRewardReq) o;

    if (rewardKey != null ? !rewardKey.equals(other.rewardKey) : other.rewardKey != null) return false;
    // idemKey takes part in equality, so the same rewardKey with different idemKeys gives unequal
    // requests.
    if (idemKey != null ? !idemKey.equals(other.idemKey) : other.idemKey != null) return false;
    if (baseReq != null ? !baseReq.equals(other.baseReq) : other.baseReq != null) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int __result = 0;
    // Field order sets the hash value: rewardKey's hash ends up multiplied by 961 and idemKey's by
    // 31.
    __result = 31 * __result + (rewardKey != null ? rewardKey.hashCode() : 0);
    __result = 31 * __result + (idemKey != null ? idemKey.hashCode() : 0);
    __result = 31 * __result + (baseReq != null ? baseReq.hashCode() : 0);
    return __result;
  }

  /**
   * This is a shallow copy, and the clone and the original share baseReq.
   */
  @Override
  public Object clone() throws CloneNotSupportedException {
    return super.clone();
  }

  private static final long serialVersionUID = 0L;
}
