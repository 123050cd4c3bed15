package com.welsato.h.ei.notice.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * Response holding only the common response header at id 255. equals and hashCode reduce to that
 * one field.
 */
@RpcKeep
public final class PB_H_EI_NOTICE$DeleteNoticesResponse implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(

            id = 255
    )
    @NameAlias("BaseResp")
    public PB_Base$BaseResp baseResp;

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof PB_H_EI_NOTICE$DeleteNoticesResponse)) {
            return super.equals(other);
        } else {
            PB_H_EI_NOTICE$DeleteNoticesResponse otherInstance = (PB_H_EI_NOTICE$DeleteNoticesResponse)other;
            PB_Base$BaseResp thisBaseResp = this.baseResp;
            PB_Base$BaseResp otherBaseResp = otherInstance.baseResp;
            if (thisBaseResp == null) {
                if (otherBaseResp != null) {
                    return false;
                }
            } else if (!thisBaseResp.equals(otherBaseResp)) {
                return false;
            }
            return true;
        }
    }

    @Override
    public int hashCode() {
        PB_Base$BaseResp baseRespValue = this.baseResp;
        // With a null baseResp the result is 0.
        int result = 0 * 31 + (baseRespValue == null ? 0 : baseRespValue.hashCode());
        return result;
    }
}
