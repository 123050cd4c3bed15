package com.welsato.h.bmw.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * Response returning an id. Two responses are equal when their ids and their baseResp are both
 * equal.
 */
@RpcKeep
public final class PB_Bmw$SaveExpressionStrategyResp implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(id = 1)
    public String id;

    @NameAlias("BaseResp")
    @RpcFieldTag(id = 255)
    public PB_Base$BaseResp baseResp;

    public PB_Bmw$SaveExpressionStrategyResp() {
    }

    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof PB_Bmw$SaveExpressionStrategyResp)) {
            // Object.equals is identity, which was already excluded, so this returns false.
            return super.equals(obj);
        }
        PB_Bmw$SaveExpressionStrategyResp other = (PB_Bmw$SaveExpressionStrategyResp) obj;
        String id = this.id;
        if (id == null ? other.id != null : !id.equals(other.id)) {
            return false;
        }
        PB_Base$BaseResp baseResp = this.baseResp;
        PB_Base$BaseResp otherBaseResp = other.baseResp;
        if (baseResp == null ? otherBaseResp != null : !baseResp.equals(otherBaseResp)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        String id = this.id;
        // The hash is 31*h(id) + h(baseResp). With baseResp null it is 31 times the id's String
        // hash.
        int hashCode = (0 + (id != null ? id.hashCode() : 0)) * 31;
        PB_Base$BaseResp baseResp = this.baseResp;
        return hashCode + (baseResp != null ? baseResp.hashCode() : 0);
    }
}
