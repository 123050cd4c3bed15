package com.welsato.h.bmw.proto;

import app.binding3.NameAlias;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

/**
 * Request for reward records, filtered by a search option. Both fields may be null.
 */
@RpcKeep
public final class PB_Bmw$ListActivityRewardRecordReq implements Serializable, Cloneable {
    /**
     * Kept at zero, so the serialized form's identity does not follow field changes.
     */
    private static final long serialVersionUID = 0L;
    @RpcFieldTag(id = 255)
    @NameAlias("BaseReq")
    public PB_Base$BaseReq baseReq;
    @RpcFieldTag(id = 1)
    public Model_Bmw$RewardRecordSearchOption searchOption;

    /**
     * A shallow copy that shares the search option and base request with the original.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    /**
     * Compares the search option first, then the base request. Two nulls count as a match, but
     * null against a value does not. A null or foreign-typed argument falls through to Object
     * identity and yields false.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else {
            boolean result;
            if (o instanceof PB_Bmw$ListActivityRewardRecordReq) {
                PB_Bmw$ListActivityRewardRecordReq req = (PB_Bmw$ListActivityRewardRecordReq)o;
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
     * Example: with a null search option and a base request hashing to 5, the result is (0 × 31) +
     * 5 = 5.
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
