package com.welsato.h.bmw.proto;

import app.binding3.NameAlias;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;
import java.util.List;

/**
 * Response for an activity list query. All three fields start out null. equals and hashCode both
 * cover every field, including the base response.
 */
@RpcKeep
public final class PB_Bmw$ListActivityResp implements Serializable, Cloneable {
    /**
     * Fixed at zero so that, under Java serialization, a change to the field set does not alter
     * the class's stream identity.
     */
    private static final long serialVersionUID = 0L;
    @NameAlias("BaseResp")
    @RpcFieldTag(id = 255)
    public PB_Base$BaseResp baseResp;
    @RpcFieldTag(id = 2)
    public Model_Bmw$SearchInfo searchInfo;
    /**
     * The list has no initializer, so an absent list is null, not empty.
     */
    @RpcFieldTag(id = 1, tag = RpcFieldTag.Tag.REPEATED)
    public List<Model_Bmw$Activity> activityList;

    /**
     * This is a shallow copy: the clone shares the list, search info and base response objects
     * with this instance.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    /**
     * Fields are compared null-safely, and null matches only null, so a null list and an empty
     * list are unequal. Any other type reaches Object.equals, which is false here because identity
     * was already ruled out.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else {
            boolean result;
            if (o instanceof PB_Bmw$ListActivityResp) {
                PB_Bmw$ListActivityResp resp = (PB_Bmw$ListActivityResp)o;
                Object left;
                Object right;
                activityListMatches: {
                    if (this.activityList != null) {
                        left = this.activityList;
                        right = resp.activityList;
                        if (left.equals(right)) {
                            break activityListMatches;
                        }
                    } else if (resp.activityList == null) {
                        break activityListMatches;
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
     * This uses the same three fields as equals, in the same order, so equal instances hash alike.
     * With all fields null the result is 0.
     */
    @Override
    public int hashCode() {
        byte seed = 0;
        int hash = seed + (this.activityList != null ? this.activityList.hashCode() : 0);
        hash *= 31;
        hash += this.searchInfo != null ? this.searchInfo.hashCode() : 0;
        hash *= 31;
        hash += this.baseResp != null ? this.baseResp.hashCode() : 0;
        return hash;
    }
}
