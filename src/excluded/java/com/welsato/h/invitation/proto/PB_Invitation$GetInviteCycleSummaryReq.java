package com.welsato.h.invitation.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * 获取邀请码和金额信息
 */
@RpcKeep
final public class PB_Invitation$GetInviteCycleSummaryReq implements Serializable, Cloneable {
  /**
   * 是否需要返回可绑定的信息
   */
  @RpcFieldTag(id = 1)
  public boolean withCanBindCode;
  /**
   * 奖励类型
   */
  @RpcFieldTag(id = 2)
  public int awardType;
  
  /**
   * 公共请求参数
   */
  @RpcFieldTag(id = 255)
  @NameAlias("BaseReq")
  public PB_Base$BaseReq baseReq;

  /**
   * For any other type this falls through to Object.equals, which is identity, so it always
   * returns false here.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof PB_Invitation$GetInviteCycleSummaryReq)) return super.equals(o);
    PB_Invitation$GetInviteCycleSummaryReq other = (PB_Invitation$GetInviteCycleSummaryReq) o;

    if (withCanBindCode != other.withCanBindCode) return false;
    if (awardType != other.awardType) return false;
    if (baseReq != null ? !baseReq.equals(other.baseReq) : other.baseReq != null) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int __result = 0;
    // Worked value: withCanBindCode true, awardType 2 and a null baseReq give 1, then 33, then
    // 1023. Keep this field order in step with equals.
    __result = 31 * __result + (withCanBindCode ? 1 : 0);
    __result = 31 * __result + awardType;
    __result = 31 * __result + (baseReq != null ? baseReq.hashCode() : 0);
    return __result;
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    return super.clone();
  }

  private static final long serialVersionUID = 0L;
}
