package com.welsato.h.bmw.proto;

import app.binding3.NameAlias;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

/**
 * Request to list applications, optionally by keyword and optionally limited to the caller's own.
 */
@RpcKeep
public final class PB_Bmw$ListApplicationReq implements Serializable, Cloneable {
    /**
     * Constant zero, so Java serialization does not bind stored data to the current field layout.
     */
    private static final long serialVersionUID = 0L;
    @RpcFieldTag(id = 1)
    public String keyword;
    /**
     * A primitive boolean, so it defaults to false and cannot be told apart from an unset value.
     */
    @RpcFieldTag(id = 2)
    public boolean onlyMine;
    @NameAlias("BaseReq")
    @RpcFieldTag(id = 255)
    public PB_Base$BaseReq baseReq;

    /**
     * A shallow copy that shares the base request. The keyword and flag need no deep copy.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    /**
     * The keyword is compared exactly, and null matches only null. onlyMine must be identical
     * before the base request is checked.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else {
            boolean result;
            if (o instanceof PB_Bmw$ListApplicationReq) {
                PB_Bmw$ListApplicationReq req = (PB_Bmw$ListApplicationReq)o;
                Object left;
                Object right;
                keywordMatches: {
                    if (this.keyword != null) {
                        left = this.keyword;
                        right = req.keyword;
                        if (left.equals(right)) {
                            break keywordMatches;
                        }
                    } else if (req.keyword == null) {
                        break keywordMatches;
                    }

                    result = false;
                    return result;
                }

                if (this.onlyMine != req.onlyMine) {
                    result = false;
                    return result;
                } else {
                    if (this.baseReq != null) {
                        if (this.baseReq.equals(req.baseReq)) {
                            return true;
                        }
                    } else if (req.baseReq == null) {
                        return true;
                    }

                    result = false;
                    return result;
                }
            } else {
                result = super.equals(o);
                return result;
            }
        }
    }

    /**
     * The flag contributes 1 or 0. Example: a null keyword, onlyMine true and a null base request
     * give ((0 × 31) + 1) × 31 + 0 = 31.
     */
    @Override
    public int hashCode() {
        byte seed = 0;
        int hash = seed + (this.keyword != null ? this.keyword.hashCode() : 0);
        hash *= 31;
        hash += this.onlyMine ? 1 : 0;
        hash *= 31;
        hash += this.baseReq != null ? this.baseReq.hashCode() : 0;
        return hash;
    }
}
