package com.welsato.h.invitation.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

import app.binding3.NameAlias;

@RpcKeep
final public class PB_Invitation$GetKolInvitationSummaryReq implements Serializable, Cloneable {
  /**
   * 分享码
   */
  @RpcFieldTag(id = 1)
  public String invitationCode;
  /**
   * client 生成的signature
   */
  @RpcFieldTag(id = 2)
  public String signature;

  /**
   * 公共请求参数
   */
  @RpcFieldTag(id = 255)
  @NameAlias("BaseReq")
  public PB_Base$BaseReq baseReq;

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof PB_Invitation$GetKolInvitationSummaryReq)) return super.equals(o);
    PB_Invitation$GetKolInvitationSummaryReq other = (PB_Invitation$GetKolInvitationSummaryReq) o;

    // The code and the signature both count toward equality, so two requests for the same code
    // with different signatures are unequal.
    if (invitationCode != null ? !invitationCode.equals(other.invitationCode) : other.invitationCode != null) return false;
    if (signature != null ? !signature.equals(other.signature) : other.signature != null) return false;
    if (baseReq != null ? !baseReq.equals(other.baseReq) : other.baseReq != null) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int __result = 0;
    // Each step multiplies by 31 before adding, so swapping the invitationCode and signature
    // values changes the hash.
    __result = 31 * __result + (invitationCode != null ? invitationCode.hashCode() : 0);
    __result = 31 * __result + (signature != null ? signature.hashCode() : 0);
    __result = 31 * __result + (baseReq != null ? baseReq.hashCode() : 0);
    return __result;
  }

  /**
   * Object.clone gives a shallow copy, and the clone shares the same baseReq object.
   */
  @Override
  public Object clone() throws CloneNotSupportedException {
    return super.clone();
  }

  private static final long serialVersionUID = 0L;
}
