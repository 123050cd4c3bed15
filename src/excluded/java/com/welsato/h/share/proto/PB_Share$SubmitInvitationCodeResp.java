package com.welsato.h.share.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * Only baseResp is carried (tag 255), so equality and hash depend on it alone.
 */
@RpcKeep
public final class PB_Share$SubmitInvitationCodeResp implements Serializable, Cloneable {
    private static final long serialVersionUID = 0;
    @NameAlias("BaseResp")
    @RpcFieldTag(id = 255)
    public PB_Base$BaseResp baseResp;

    @Override // java.lang.Object
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Another type, or null, falls back to Object.equals and is never equal.
        if (!(obj instanceof PB_Share$SubmitInvitationCodeResp)) {
            return super.equals(obj);
        }
        PB_Base$BaseResp thisBaseResp = this.baseResp;
        PB_Base$BaseResp otherBaseResp = ((PB_Share$SubmitInvitationCodeResp) obj).baseResp;
        if (thisBaseResp == null ? otherBaseResp != null : !thisBaseResp.equals(otherBaseResp)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // The 0 * 31 leaves the result as baseResp's own hash, or 0 when baseResp is null.
        int i = 0 * 31;
        PB_Base$BaseResp resp = this.baseResp;
        return i + (resp != null ? resp.hashCode() : 0);
    }
}
