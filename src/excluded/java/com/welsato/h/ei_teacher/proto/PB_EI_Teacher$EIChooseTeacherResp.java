package com.welsato.h.ei_teacher.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * Response with only the base response, so equality and hash depend on baseResp alone.
 */
@RpcKeep
public final class PB_EI_Teacher$EIChooseTeacherResp implements Serializable, Cloneable {
    private static final long serialVersionUID = 0;
    @RpcFieldTag(id = 255)
    @NameAlias("BaseResp")
    public PB_Base$BaseResp baseResp;

    public PB_EI_Teacher$EIChooseTeacherResp() {
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof PB_EI_Teacher$EIChooseTeacherResp)) {
            return super.equals(o);
        } else {
            PB_EI_Teacher$EIChooseTeacherResp resp = (PB_EI_Teacher$EIChooseTeacherResp)o;
            // Two instances whose baseResp is null compare equal.
            if (this.baseResp == null) {
                if (resp.baseResp != null) {
                    return false;
                }
            } else if (!this.baseResp.equals(resp.baseResp)) {
                return false;
            }

            return true;
        }
    }

    @Override
    public int hashCode() {
        // Starts at 0, so the hash is baseResp.hashCode(), or 0 when baseResp is null.
        int result = 0 * 31;
        int baseRespHash = this.baseResp != null ? this.baseResp.hashCode() : 0;
        result += baseRespHash;
        return result;
    }
}
