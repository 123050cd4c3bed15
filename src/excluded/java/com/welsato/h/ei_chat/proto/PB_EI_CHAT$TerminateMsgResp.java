package com.welsato.h.ei_chat.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * Carries only baseResp, so two responses are equal exactly when both baseResp values are equal or
 * both are null.
 */
@RpcKeep
public final class PB_EI_CHAT$TerminateMsgResp implements Serializable, Cloneable {

    private static final long serialVersionUID = 0;

    @NameAlias("BaseResp")
    @RpcFieldTag(id = 255)
    public PB_Base$BaseResp baseResp;

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof PB_EI_CHAT$TerminateMsgResp)) {
            return super.equals(obj);
        }
        PB_EI_CHAT$TerminateMsgResp other = (PB_EI_CHAT$TerminateMsgResp) obj;
        PB_Base$BaseResp baseResp = this.baseResp;
        return baseResp == null ? other.baseResp == null : baseResp.equals(other.baseResp);
    }

    @Override
    public int hashCode() {
        PB_Base$BaseResp baseResp = this.baseResp;
        // A null baseResp hashes to 0, matching equals treating two nulls as equal.
        return 0 + (baseResp != null ? baseResp.hashCode() : 0);
    }
}
