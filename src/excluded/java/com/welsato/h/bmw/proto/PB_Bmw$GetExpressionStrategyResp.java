package com.welsato.h.bmw.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * equals and hashCode use the same fields, so they stay consistent.
 */
@RpcKeep
public final class PB_Bmw$GetExpressionStrategyResp implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(id = 1)
    public Model_Bmw$ExpressionStrategy expressionStrategy;

    @NameAlias("BaseResp")
    @RpcFieldTag(id = 255)
    public PB_Base$BaseResp baseResp;

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Shallow copy: expressionStrategy and baseResp are shared with the original.
        return super.clone();
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        // Other types fall back to Object.equals, which is identity and so false here.
        if (!(o instanceof PB_Bmw$GetExpressionStrategyResp)) return super.equals(o);
        PB_Bmw$GetExpressionStrategyResp other = (PB_Bmw$GetExpressionStrategyResp) o;
        if (this.expressionStrategy != null ? !this.expressionStrategy.equals(other.expressionStrategy) : other.expressionStrategy != null) return false;
        if (this.baseResp != null ? !this.baseResp.equals(other.baseResp) : other.baseResp != null) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = 0;
        // With baseResp null the hash is the strategy hash times 31.
        result = result * 31 + (expressionStrategy != null ? expressionStrategy.hashCode() : 0);
        result = result * 31 + (baseResp != null ? baseResp.hashCode() : 0);
        return result;
    }
}
