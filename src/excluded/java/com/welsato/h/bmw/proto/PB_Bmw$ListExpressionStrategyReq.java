package com.welsato.h.bmw.proto;

import app.binding3.NameAlias;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

/**
 * Request for expression strategies, filtered by a search option. Both fields start out null.
 */
@RpcKeep
public final class PB_Bmw$ListExpressionStrategyReq implements Serializable, Cloneable {
    /**
     * Constant zero, so the serialized identity of this class stays fixed when fields change.
     */
    private static final long serialVersionUID = 0L;
    @RpcFieldTag(id = 255)
    @NameAlias("BaseReq")
    public PB_Base$BaseReq baseReq;
    @RpcFieldTag(id = 1)
    public Model_Bmw$ExpressionStrategySearchOption searchOption;

    /**
     * A shallow copy: the search option and base request are shared with the clone.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    /**
     * Compares the search option, then the base request, each null-safely. Two nulls match. A null
     * argument or other type returns false through identity.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else {
            boolean result;
            if (o instanceof PB_Bmw$ListExpressionStrategyReq) {
                PB_Bmw$ListExpressionStrategyReq req = (PB_Bmw$ListExpressionStrategyReq)o;
                Object left;
                Object right;
                searchOptionMatches: {
                    if (this.searchOption != null) {
                        left = this.searchOption;
                        right = req.searchOption;
                        if (left.equals(right)) {
                            break searchOptionMatches;
                        }
                    } else if (req.searchOption == null) {
                        break searchOptionMatches;
                    }

                    result = false;
                    return result;
                }

                if (this.baseReq != null) {
                    if (this.baseReq.equals(req.baseReq)) {
                        return true;
                    }
                } else if (req.baseReq == null) {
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
     * Example: a search option hashing to 4 and a base request hashing to 1 give 4 × 31 + 1 = 125.
     */
    @Override
    public int hashCode() {
        byte seed = 0;
        int hash = seed + (this.searchOption != null ? this.searchOption.hashCode() : 0);
        hash *= 31;
        hash += this.baseReq != null ? this.baseReq.hashCode() : 0;
        return hash;
    }
}
