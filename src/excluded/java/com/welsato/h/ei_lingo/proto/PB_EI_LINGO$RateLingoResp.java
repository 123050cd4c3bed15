package com.welsato.h.ei_lingo.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * Carries only baseResp, so equality and hash depend on that field alone.
 */
@RpcKeep
public final class PB_EI_LINGO$RateLingoResp implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    @NameAlias("BaseResp")
    @RpcFieldTag(id = 255)
    public PB_Base$BaseResp baseResp;

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof PB_EI_LINGO$RateLingoResp)) {
            return super.equals(o);
        }
        PB_Base$BaseResp baseResp = this.baseResp;
        PB_Base$BaseResp otherBaseResp = ((PB_EI_LINGO$RateLingoResp) o).baseResp;
        return baseResp == null ? otherBaseResp == null : baseResp.equals(otherBaseResp);
    }

    @Override
    public int hashCode() {
        int initial = 0 * 31;
        PB_Base$BaseResp baseResp = this.baseResp;
        // The seed is 0, so the result is baseResp.hashCode(), or 0 when baseResp is null.
        return initial + (baseResp != null ? baseResp.hashCode() : 0);
    }
}
