package com.welsato.h.ei_admin.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * Carries only the base response, so equality and hash depend on baseResp alone.
 */
@RpcKeep
public final class PB_EI_Admin$AddTicketsByEmailResp implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(id = 255)
    @NameAlias("BaseResp")
    public PB_Base$BaseResp baseResp;

    /**
     * Shallow copy: the clone and the original share one baseResp.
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

        if (!(obj instanceof PB_EI_Admin$AddTicketsByEmailResp)) {
            return super.equals(obj);
        }

        PB_EI_Admin$AddTicketsByEmailResp another = (PB_EI_Admin$AddTicketsByEmailResp) obj;
        // Two responses whose baseResp is null are equal.
        return baseResp != null ? baseResp.equals(another.baseResp) : another.baseResp == null;
    }

    @Override
    public int hashCode() {
        int result = 0;
        result = result * 31 + (baseResp != null ? baseResp.hashCode() : 0);
        return result;
    }
}
