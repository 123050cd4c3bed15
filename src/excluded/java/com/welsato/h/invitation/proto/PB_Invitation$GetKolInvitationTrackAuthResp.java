package com.welsato.h.invitation.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * Carries the signature returned for a track-auth request. Fields compare by value, and null
 * equals only null.
 */
@RpcKeep
final public class PB_Invitation$GetKolInvitationTrackAuthResp implements Serializable, Cloneable {
  @RpcFieldTag(id = 1)
  public String signature;
  @RpcFieldTag(id = 255)
  @NameAlias("BaseResp")
  public PB_Base$BaseResp baseResp;

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof PB_Invitation$GetKolInvitationTrackAuthResp)) return super.equals(o);
    PB_Invitation$GetKolInvitationTrackAuthResp other = (PB_Invitation$GetKolInvitationTrackAuthResp) o;

    if (signature != null ? !signature.equals(other.signature) : other.signature != null) return false;
    if (baseResp != null ? !baseResp.equals(other.baseResp) : other.baseResp != null) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int __result = 0;
    // With a null baseResp the result is just 31 times the signature's hash.
    __result = 31 * __result + (signature != null ? signature.hashCode() : 0);
    __result = 31 * __result + (baseResp != null ? baseResp.hashCode() : 0);
    return __result;
  }

  /**
   * Returns a shallow copy that shares baseResp.
   */
  @Override
  public Object clone() throws CloneNotSupportedException {
    return super.clone();
  }

  private static final long serialVersionUID = 0L;
}
