package com.welsato.h.bmw.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;
import java.util.List;

import app.binding3.NameAlias;

/**
 * 获取产品线多配置
 * 一次获取多个产品线的配置
 */
@RpcKeep
public final class PB_Bmw$GetGlobalConfigReq implements Serializable, Cloneable {
    /**
     * Changing this breaks reading earlier serialized forms.
     */
    private static final long serialVersionUID = 0L;

    /**
     * 产品线id
     */
    @RpcFieldTag(id = 1, tag = RpcFieldTag.Tag.REPEATED)
    public List<Integer> appIds;

    @NameAlias("BaseReq")
    @RpcFieldTag(id = 255)
    public PB_Base$BaseReq baseReq;

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Shallow copy: the clone shares the appIds list, so adding to one adds to both.
        return super.clone();
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof PB_Bmw$GetGlobalConfigReq)) return super.equals(o);
        PB_Bmw$GetGlobalConfigReq other = (PB_Bmw$GetGlobalConfigReq) o;
        // List equality is order-sensitive: appIds [1, 2] and [2, 1] differ, and a null list
        // differs from an empty one.
        if (this.appIds != null ? !this.appIds.equals(other.appIds) : other.appIds != null) return false;
        if (this.baseReq != null ? !this.baseReq.equals(other.baseReq) : other.baseReq != null) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = 0;
        result = result * 31 + (appIds != null ? appIds.hashCode() : 0);
        result = result * 31 + (baseReq != null ? baseReq.hashCode() : 0);
        return result;
    }
}
