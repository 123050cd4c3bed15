package com.welsato.h.bmw.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * Request wrapping one expressionStrategy. equals and hashCode use the same two fields and must be
 * changed together.
 */
@RpcKeep
public final class PB_Bmw$SaveExpressionStrategyReq implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(id = 1)
    public Model_Bmw$ExpressionStrategy expressionStrategy;

    @NameAlias("BaseReq")
    @RpcFieldTag(id = 255)
    public PB_Base$BaseReq baseReq;

    public PB_Bmw$SaveExpressionStrategyReq() {
    }

    /**
     * Shallow copy: expressionStrategy and baseReq are shared, so mutating them through the clone
     * changes the original.
     */
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof PB_Bmw$SaveExpressionStrategyReq)) {
            // Other types fall through to Object identity, which is already false at this point.
            return super.equals(obj);
        }
        PB_Bmw$SaveExpressionStrategyReq other = (PB_Bmw$SaveExpressionStrategyReq) obj;
        Model_Bmw$ExpressionStrategy expressionStrategy = this.expressionStrategy;
        if (expressionStrategy == null ? other.expressionStrategy != null : !expressionStrategy.equals(other.expressionStrategy)) {
            return false;
        }
        PB_Base$BaseReq baseReq = this.baseReq;
        PB_Base$BaseReq otherBaseReq = other.baseReq;
        if (baseReq == null ? otherBaseReq != null : !baseReq.equals(otherBaseReq)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        Model_Bmw$ExpressionStrategy expressionStrategy = this.expressionStrategy;
        // The hash is 31*h(expressionStrategy) + h(baseReq), with null counting as 0.
        int hashCode = (0 + (expressionStrategy != null ? expressionStrategy.hashCode() : 0)) * 31;
        PB_Base$BaseReq baseReq = this.baseReq;
        return hashCode + (baseReq != null ? baseReq.hashCode() : 0);
    }
}
