package com.welsato.h.model_im.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * Equality and hash both cover info and statusCode; a field added to one method must be added to
 * the other.
 */
@RpcKeep
public final class MODEL_IM$CreateVoipResponseBody implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(id = 1)
    public MODEL_IM$VoipInfo info;

    @RpcFieldTag(id = 2)
    @NameAlias("status_code")
    public int statusCode;

    @Override
    public boolean equals(Object oth) {
        if (oth == this) {
            return true;
        }
        if (!(oth instanceof MODEL_IM$CreateVoipResponseBody)) {
            return super.equals(oth);
        }
        MODEL_IM$CreateVoipResponseBody oth_ = (MODEL_IM$CreateVoipResponseBody) oth;
        // Two null info values count as equal; otherwise the nested type's equals decides.
        if (this.info == null ? oth_.info != null : !this.info.equals(oth_.info)) {
            return false;
        }
        if (this.statusCode != oth_.statusCode) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int r = 0;
        r = r * 31 + (this.info != null ? this.info.hashCode() : 0);
        r = r * 31 + this.statusCode;
        return r;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Shallow copy, so the clone shares info with the original.
        return super.clone();
    }
}
