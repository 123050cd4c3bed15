package com.welsato.h.bmw.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;

import app.binding3.NameAlias;

@RpcKeep
public final class PB_Bmw$GetDataBoardLinkResp implements Serializable, Cloneable {
    /**
     * Changing this breaks reading earlier serialized forms.
     */
    private static final long serialVersionUID = 0L;

    /**
     * link may be null; two null links count as equal.
     */
    @RpcFieldTag(id = 1)
    public String link;

    @NameAlias("BaseResp")
    @RpcFieldTag(id = 255)
    public PB_Base$BaseResp baseResp;

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Shallow copy; link is an immutable String, while baseResp is shared.
        return super.clone();
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        // Object.equals is identity, already checked, so any other type gives false.
        if (!(o instanceof PB_Bmw$GetDataBoardLinkResp)) return super.equals(o);
        PB_Bmw$GetDataBoardLinkResp other = (PB_Bmw$GetDataBoardLinkResp) o;
        if (this.link != null ? !this.link.equals(other.link) : other.link != null) return false;
        if (this.baseResp != null ? !this.baseResp.equals(other.baseResp) : other.baseResp != null) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = 0;
        result = result * 31 + (link != null ? link.hashCode() : 0);
        result = result * 31 + (baseResp != null ? baseResp.hashCode() : 0);
        return result;
    }
}
