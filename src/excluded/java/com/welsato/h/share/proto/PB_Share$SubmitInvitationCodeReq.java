package com.welsato.h.share.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * Tags 1, 2 and 255 are the field ids on the wire; renumbering one breaks decoding against the
 * other side.
 */
@RpcKeep
public final class PB_Share$SubmitInvitationCodeReq implements Serializable, Cloneable {
    private static final long serialVersionUID = 0;
    @RpcFieldTag(id = 2)
    public int activityCode;
    @NameAlias("BaseReq")
    @RpcFieldTag(id = 255)
    public PB_Base$BaseReq baseReq;
    @RpcFieldTag(id = 1)
    public String invitationCode;

    @Override // java.lang.Object
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // An object of another type, or null, falls back to Object.equals and is therefore
        // unequal.
        if (!(obj instanceof PB_Share$SubmitInvitationCodeReq)) {
            return super.equals(obj);
        }
        PB_Share$SubmitInvitationCodeReq other = (PB_Share$SubmitInvitationCodeReq) obj;
        String code = this.invitationCode;
        if (code == null ? other.invitationCode != null : !code.equals(other.invitationCode)) {
            return false;
        }
        if (this.activityCode != other.activityCode) {
            return false;
        }
        PB_Base$BaseReq thisBaseReq = this.baseReq;
        PB_Base$BaseReq otherBaseReq = other.baseReq;
        if (thisBaseReq == null ? otherBaseReq != null : !thisBaseReq.equals(otherBaseReq)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        String code = this.invitationCode;
        int i = 0;
        // Hashes the same three fields that equals compares, so equal requests hash alike. With a
        // null code, activityCode 7 and a null baseReq: ((0 + 0) * 31 + 7) * 31 + 0 + 0 = 217.
        int hashCode = (((((code != null ? code.hashCode() : 0) + 0) * 31) + this.activityCode) * 31) + 0;
        PB_Base$BaseReq req = this.baseReq;
        if (req != null) {
            i = req.hashCode();
        }
        return hashCode + i;
    }
}
