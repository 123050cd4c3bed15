package com.welsato.h.bmw.proto;

import app.binding3.NameAlias;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;
import java.util.List;

/**
 * Response holding the versions of an activity as a list of activity models, plus the base
 * response.
 */
@RpcKeep
public final class PB_Bmw$ListActivityVersionResp implements Serializable, Cloneable {
    /**
     * Zero is fixed deliberately, so it does not change with the field set under Java
     * serialization.
     */
    private static final long serialVersionUID = 0L;
    @RpcFieldTag(id = 255)
    @NameAlias("BaseResp")
    public PB_Base$BaseResp baseResp;
    /**
     * This is marked repeated and has no initializer, so it is null when nothing was assigned.
     */
    @RpcFieldTag(
            id = 1,
            tag = RpcFieldTag.Tag.REPEATED
    )
    public List<Model_Bmw$Activity> activityVersionList;

    /**
     * A shallow copy: the version list and base response are the same objects in both instances.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    /**
     * The version list must match first, then the base response. Null matches only null, so a null
     * list is not equal to an empty one. Any other type is unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else {
            boolean result;
            if (o instanceof PB_Bmw$ListActivityVersionResp) {
                PB_Bmw$ListActivityVersionResp resp = (PB_Bmw$ListActivityVersionResp)o;
                Object left;
                Object right;
                activityVersionListMatches: {
                    if (this.activityVersionList != null) {
                        left = this.activityVersionList;
                        right = resp.activityVersionList;
                        if (left.equals(right)) {
                            break activityVersionListMatches;
                        }
                    } else if (resp.activityVersionList == null) {
                        break activityVersionListMatches;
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
     * Example: with a null list and a base response hashing to 7, the result is 0 × 31 + 7 = 7.
     */
    @Override
    public int hashCode() {
        byte seed = 0;
        int hash = seed + (this.activityVersionList != null ? this.activityVersionList.hashCode() : 0);
        hash *= 31;
        hash += this.baseResp != null ? this.baseResp.hashCode() : 0;
        return hash;
    }
}
