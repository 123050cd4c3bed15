package com.welsato.h.bmw.proto;

import app.binding3.NameAlias;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;
import java.util.List;

/**
 * Response listing expression strategies with paging info. equals and hashCode cover the list, the
 * search info and the base response.
 */
@RpcKeep
public final class PB_Bmw$ListExpressionStrategyResp implements Serializable, Cloneable {
    /**
     * Fixed at zero, so the serialized class identity does not track changes to the field set.
     */
    private static final long serialVersionUID = 0L;
    @NameAlias("BaseResp")
    @RpcFieldTag(id = 255)
    public PB_Base$BaseResp baseResp;
    /**
     * This is marked repeated and has no initializer, so it is null until assigned.
     */
    @RpcFieldTag(id = 1, tag = RpcFieldTag.Tag.REPEATED)
    public List<Model_Bmw$ExpressionStrategy> expressionStrategies;
    @RpcFieldTag(id = 2)
    public Model_Bmw$SearchInfo searchInfo;

    /**
     * A shallow copy: the strategy list is shared, so changes made through either instance are
     * visible in both.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    /**
     * The strategy list is checked first, then search info, then the base response. Null matches
     * only null, and an empty list does not equal a null one.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else {
            boolean result;
            if (o instanceof PB_Bmw$ListExpressionStrategyResp) {
                PB_Bmw$ListExpressionStrategyResp resp = (PB_Bmw$ListExpressionStrategyResp)o;
                Object left;
                Object right;
                expressionStrategiesMatch: {
                    if (this.expressionStrategies != null) {
                        left = this.expressionStrategies;
                        right = resp.expressionStrategies;
                        if (left.equals(right)) {
                            break expressionStrategiesMatch;
                        }
                    } else if (resp.expressionStrategies == null) {
                        break expressionStrategiesMatch;
                    }

                    result = false;
                    return result;
                }

                searchInfoMatches: {
                    if (this.searchInfo != null) {
                        left = this.searchInfo;
                        right = resp.searchInfo;
                        if (left.equals(right)) {
                            break searchInfoMatches;
                        }
                    } else if (resp.searchInfo == null) {
                        break searchInfoMatches;
                    }

                    result = false;
                    return result;
                }

                if (this.baseResp != null) {
                    if (this.baseResp.equals(resp.baseResp)) {
                        return true;
                    }
                } else if (resp.baseResp == null) {
                    return true;
                }

                result = false;
                return result;
            } else {
                result = super.equals(o);
                return result;
            }
        }
    }

    /**
     * The hash is built in the same order as equals compares. List hashes depend on element order,
     * so reordered strategies produce a different hash.
     */
    @Override
    public int hashCode() {
        byte seed = 0;
        int hash = seed + (this.expressionStrategies != null ? this.expressionStrategies.hashCode() : 0);
        hash *= 31;
        hash += this.searchInfo != null ? this.searchInfo.hashCode() : 0;
        hash *= 31;
        hash += this.baseResp != null ? this.baseResp.hashCode() : 0;
        return hash;
    }
}
