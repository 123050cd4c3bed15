package com.welsato.h.ei_teacher.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * Response holding ticketRemain and the shared base response. Both take part in equals and
 * hashCode.
 */
@RpcKeep
public final class PB_EI_Teacher$EIChangeTeacherResp implements Serializable, Cloneable {
    private static final long serialVersionUID = 0;
    @RpcFieldTag(id = 1)
    public int ticketRemain;
    @RpcFieldTag(id = 255)
    @NameAlias("BaseResp")
    public PB_Base$BaseResp baseResp;

    public PB_EI_Teacher$EIChangeTeacherResp() {
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Shallow copy: baseResp is shared with the original.
        return super.clone();
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof PB_EI_Teacher$EIChangeTeacherResp)) {
            return super.equals(o);
        } else {
            PB_EI_Teacher$EIChangeTeacherResp resp = (PB_EI_Teacher$EIChangeTeacherResp)o;
            if (this.ticketRemain != resp.ticketRemain) {
                return false;
            } else {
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
    }

    @Override
    public int hashCode() {
        // The int serves as its own hash. ticketRemain 3 with a null baseResp gives 3*31 + 0 = 93.
        int ticketHash = this.ticketRemain;
        int result = 0 * 31 + ticketHash;
        int baseRespHash = this.baseResp != null ? this.baseResp.hashCode() : 0;
        result = result * 31 + baseRespHash;
        return result;
    }
}
