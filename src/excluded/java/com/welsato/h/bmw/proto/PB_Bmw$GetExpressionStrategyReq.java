package com.welsato.h.bmw.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * 获取表情策略
 */
@RpcKeep
public final class PB_Bmw$GetExpressionStrategyReq implements Serializable, Cloneable {
    /**
     * Changing it rejects instances serialized before the change.
     */
    private static final long serialVersionUID = 0L;

    /**
     * 表情策略id
     */
    @RpcFieldTag(id = 1)
    public String id;

    /**
     * Tag 255 matches baseReq in the other requests here.
     */
    @NameAlias("BaseReq")
    @RpcFieldTag(id = 255)
    public PB_Base$BaseReq baseReq;

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof PB_Bmw$GetExpressionStrategyReq)) return super.equals(o);
        PB_Bmw$GetExpressionStrategyReq other = (PB_Bmw$GetExpressionStrategyReq) o;
        // A null id equals only another null id.
        if (this.id != null ? !this.id.equals(other.id) : other.id != null) return false;
        if (this.baseReq != null ? !this.baseReq.equals(other.baseReq) : other.baseReq != null) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = 0;
        // Null contributes 0, so a request with every field null hashes to 0.
        result = result * 31 + (id != null ? id.hashCode() : 0);
        result = result * 31 + (baseReq != null ? baseReq.hashCode() : 0);
        return result;
    }
}
