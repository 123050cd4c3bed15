package com.welsato.h.bmw.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;
import java.util.Map;

import app.binding3.NameAlias;

@RpcKeep
public final class PB_Bmw$GetGlobalConfigResp implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    /**
     * Keyed by product line id; map equality ignores entry order but needs equal configs per key.
     */
    @RpcFieldTag(id = 1)
    public Map<Integer/* 产品线id */, Model_Bmw$GlobalConfig/* 产品配置 */> configMap;

    @NameAlias("BaseResp")
    @RpcFieldTag(id = 255)
    public PB_Base$BaseResp baseResp;

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Shallow copy: configMap is the same map object in both instances.
        return super.clone();
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof PB_Bmw$GetGlobalConfigResp)) return super.equals(o);
        PB_Bmw$GetGlobalConfigResp other = (PB_Bmw$GetGlobalConfigResp) o;
        if (this.configMap != null ? !this.configMap.equals(other.configMap) : other.configMap != null) return false;
        if (this.baseResp != null ? !this.baseResp.equals(other.baseResp) : other.baseResp != null) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = 0;
        // Map hash sums entry hashes, so it does not depend on iteration order.
        result = result * 31 + (configMap != null ? configMap.hashCode() : 0);
        result = result * 31 + (baseResp != null ? baseResp.hashCode() : 0);
        return result;
    }
}
