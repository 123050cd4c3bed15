package com.welsato.h.invitation.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * 获取剩余张数的请求
 */
@RpcKeep
final public class PB_Invitation$GetRemainTicketNumReq implements Serializable, Cloneable {
  /**
   * 公共请求参数
   */
  @RpcFieldTag(id = 255)
  @NameAlias("BaseReq")
  public PB_Base$BaseReq baseReq;

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof PB_Invitation$GetRemainTicketNumReq)) return super.equals(o);
    PB_Invitation$GetRemainTicketNumReq other = (PB_Invitation$GetRemainTicketNumReq) o;

    if (baseReq != null ? !baseReq.equals(other.baseReq) : other.baseReq != null) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int __result = 0;
    // baseReq is the only field, so two requests are equal exactly when their baseReq values are
    // equal or both null. The hash is then baseReq's hash, or 0.
    __result = 31 * __result + (baseReq != null ? baseReq.hashCode() : 0);
    return __result;
  }

  /**
   * The copy shares the same baseReq.
   */
  @Override
  public Object clone() throws CloneNotSupportedException {
    return super.clone();
  }

  private static final long serialVersionUID = 0L;
}
