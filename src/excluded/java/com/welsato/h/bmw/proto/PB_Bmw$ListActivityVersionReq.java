package com.welsato.h.bmw.proto;

import app.binding3.NameAlias;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

/**
 * Request to list the versions of one activity, identified by its string id.
 */
@RpcKeep
public final class PB_Bmw$ListActivityVersionReq implements Serializable, Cloneable {
    /**
     * Constant zero, so this class's serialized identity stays stable when fields change.
     */
    private static final long serialVersionUID = 0L;
    @RpcFieldTag(id = 1)
    public String activityId;
    @RpcFieldTag(id = 255)
    @NameAlias("BaseReq")
    public PB_Base$BaseReq baseReq;

    /**
     * A shallow copy. The activity id string is immutable, but the base request is shared.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    /**
     * The activity id is compared with String.equals, which is exact and case-sensitive. A null id
     * matches only a null id. Foreign types and null fall to identity and return false.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else {
            boolean result;
            if (o instanceof PB_Bmw$ListActivityVersionReq) {
                PB_Bmw$ListActivityVersionReq req = (PB_Bmw$ListActivityVersionReq)o;
                Object left;
                Object right;
                activityIdMatches: {
                    if (this.activityId != null) {
                        left = this.activityId;
                        right = req.activityId;
                        if (left.equals(right)) {
                            break activityIdMatches;
                        }
                    } else if (req.activityId == null) {
                        break activityIdMatches;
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
     * Example: with a null activity id and a null base request, the hash is 0.
     */
    @Override
    public int hashCode() {
        byte seed = 0;
        int hash = seed + (this.activityId != null ? this.activityId.hashCode() : 0);
        hash *= 31;
        hash += this.baseReq != null ? this.baseReq.hashCode() : 0;
        return hash;
    }
}
