package com.welsato.h.ei.notice.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * Equality and hash rest only on baseResp, so two responses with null baseResp are equal and both
 * hash to 0.
 */
@RpcKeep
public final class PB_H_EI_NOTICE$SetReadRefIDByNoticeResp implements Serializable, Cloneable {
    private static final long serialVersionUID = 0;
    @RpcFieldTag(id = 255)
    @NameAlias("BaseResp")
    public PB_Base$BaseResp baseResp;

    /**
     * Shallow copy: the clone shares the same baseResp object.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // The class is final, so super.equals is an identity check and yields false here.
        if (!(obj instanceof PB_H_EI_NOTICE$SetReadRefIDByNoticeResp)) {
            return super.equals(obj);
        }
        PB_H_EI_NOTICE$SetReadRefIDByNoticeResp other = (PB_H_EI_NOTICE$SetReadRefIDByNoticeResp) obj;
        PB_Base$BaseResp baseResp = this.baseResp;
        PB_Base$BaseResp otherBaseResp = other.baseResp;
        return baseResp == null ? otherBaseResp == null : baseResp.equals(otherBaseResp);
    }

    @Override
    public int hashCode() {
        PB_Base$BaseResp baseResp = this.baseResp;
        return 0 + (baseResp != null ? baseResp.hashCode() : 0);
    }
}
