package com.welsato.h.bmw.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * Carries only the base response, so two instances are equal exactly when their baseResp values
 * are equal or both null.
 */
@RpcKeep
final public class PB_Bmw$SaveTimeTravelConfigResp implements Serializable, Cloneable {

    private final static long serialVersionUID = 0L;

    @RpcFieldTag(id = 255)
    @NameAlias("BaseResp")
    public PB_Base$BaseResp baseResp;

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public boolean equals( Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof PB_Bmw$SaveTimeTravelConfigResp)) {
            return super.equals(obj);
        }
        PB_Bmw$SaveTimeTravelConfigResp dest = (PB_Bmw$SaveTimeTravelConfigResp) obj;
        boolean equals = true;

        PB_Base$BaseResp baseResp;
        PB_Base$BaseResp destbaseResp;
        baseResp = this.baseResp;
        destbaseResp = dest.baseResp;
        if (!(baseResp != null ? baseResp.equals(destbaseResp) : destbaseResp == null)) {
            equals = false;
        }
        return equals;
    }

    @Override
    public int hashCode() {
        int result = 0;
        PB_Base$BaseResp baseResp = this.baseResp;
        // With one field, the result equals baseResp's own hash, or 0 when it is null.
        result = result * 31 + (baseResp != null ? baseResp.hashCode() : 0);
        return result;
    }
}
