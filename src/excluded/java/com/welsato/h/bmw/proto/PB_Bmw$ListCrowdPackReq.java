package com.welsato.h.bmw.proto;

import app.binding3.NameAlias;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

/**
 * Request for crowd packs, filtered by a search option. Both fields may be null.
 */
@RpcKeep
public final class PB_Bmw$ListCrowdPackReq implements Serializable, Cloneable {
    /**
     * Fixed at zero, keeping the serialized class identity independent of the field set.
     */
    private static final long serialVersionUID = 0L;
    @RpcFieldTag(id = 255)
    @NameAlias("BaseReq")
    public PB_Base$BaseReq baseReq;
    @RpcFieldTag(id = 1)
    public Model_Bmw$CrowdPackSearchOption searchOption;

    /**
     * A shallow copy that shares the search option and base request objects.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    /**
     * The search option must match null-safely before the base request is compared. A null
     * argument or other type returns false through Object identity.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else {
            boolean result;
            if (o instanceof PB_Bmw$ListCrowdPackReq) {
                PB_Bmw$ListCrowdPackReq req = (PB_Bmw$ListCrowdPackReq)o;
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
     * Example: a search option hashing to 2 and a null base request give 2 × 31 + 0 = 62.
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
