package com.welsato.h.invitation.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

import app.binding3.NameAlias;

@RpcKeep
final public class PB_Invitation$GetKolInvitationTrackAuthReq implements Serializable, Cloneable {
  @RpcFieldTag(id = 1)
  public String invitationCode;

  /**
   * 公共请求参数
   */
  @RpcFieldTag(id = 255)
  @NameAlias("BaseReq")
  public PB_Base$BaseReq baseReq;

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof PB_Invitation$GetKolInvitationTrackAuthReq)) return super.equals(o);
    PB_Invitation$GetKolInvitationTrackAuthReq other = (PB_Invitation$GetKolInvitationTrackAuthReq) o;

    if (invitationCode != null ? !invitationCode.equals(other.invitationCode) : other.invitationCode != null) return false;
    if (baseReq != null ? !baseReq.equals(other.baseReq) : other.baseReq != null) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int __result = 0;
    // A null invitationCode hashes as 0, which matches equals, where two null codes count as
    // equal.
    __result = 31 * __result + (invitationCode != null ? invitationCode.hashCode() : 0);
    __result = 31 * __result + (baseReq != null ? baseReq.hashCode() : 0);
    return __result;
  }

  /**
   * This is a shallow copy. invitationCode is an immutable String, but baseReq is shared with the
   * original.
   */
  @Override
  public Object clone() throws CloneNotSupportedException {
    return super.clone();
  }

  /**
   * Changing this value breaks deserialization of previously serialized instances.
   */
  private static final long serialVersionUID = 0L;
}
