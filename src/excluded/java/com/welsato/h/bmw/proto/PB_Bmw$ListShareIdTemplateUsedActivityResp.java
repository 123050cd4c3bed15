package com.welsato.h.bmw.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;
import java.util.List;

import app.binding3.NameAlias;

/**
 * Response listing activities, with search info and the base response.
 */
@RpcKeep
public final class PB_Bmw$ListShareIdTemplateUsedActivityResp implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;
    /**
     * Repeated field. List.equals and List.hashCode make element order part of equality.
     */
    @RpcFieldTag(id = 1, tag = RpcFieldTag.Tag.REPEATED)
    public List<Model_Bmw$ActivityBasic> activityList;
    @RpcFieldTag(id = 2)
    public Model_Bmw$SearchInfo searchInfo;
    @RpcFieldTag(id = 255)
    @NameAlias("BaseResp")
    public PB_Base$BaseResp baseResp;

    /**
     * Shallow copy: activityList is shared, so adding to one copy's list changes the other.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof PB_Bmw$ListShareIdTemplateUsedActivityResp)) {
            return super.equals(other);
        } else {
            PB_Bmw$ListShareIdTemplateUsedActivityResp another = (PB_Bmw$ListShareIdTemplateUsedActivityResp)other;
            if (this.activityList != null) {
                if (!this.activityList.equals(another.activityList)) {
                    return false;
                }
            } else if (another.activityList != null) {
                return false;
            }

            if (this.searchInfo != null) {
                if (!this.searchInfo.equals(another.searchInfo)) {
                    return false;
                }
            } else if (another.searchInfo != null) {
                return false;
            }

            // baseResp is compared last, and a difference in any field returns false.
            if (this.baseResp != null) {
                if (!this.baseResp.equals(another.baseResp)) {
                    return false;
                }
            } else if (another.baseResp != null) {
                return false;
            }

            return true;
        }
    }

    @Override
    public int hashCode() {
        // Must stay in step with equals. Null fields add 0, and three set fields with hashes a, b
        // and c give a * 961 + b * 31 + c.
        int result = 0;
        result = result * 31 + (this.activityList != null ? this.activityList.hashCode() : 0);
        result = result * 31 + (this.searchInfo != null ? this.searchInfo.hashCode() : 0);
        result = result * 31 + (this.baseResp != null ? this.baseResp.hashCode() : 0);
        return result;
    }
}
