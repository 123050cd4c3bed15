package com.welsato.h.ei_commerce.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;
import java.util.List;

import app.binding3.NameAlias;

/**
 * Response message. categories is compared with List.equals, so two responses are equal only when
 * their category groups match element by element, in the same order.
 */
@RpcKeep
public final class PB_EI_COMMERCE_VIDEO$BoughtCoursesResp implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(
        id = 1,
        tag = RpcFieldTag.Tag.REPEATED
    )
    public List<PB_EI_COMMERCE_VIDEO$CategoryCourses> categories;

    @NameAlias("BaseResp")
    @RpcFieldTag(
        id = 255
    )
    public PB_Base$BaseResp baseResp;

    /**
     * Shallow copy. The clone shares the categories list, so adding to the list through either
     * object changes both.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        else if (!(o instanceof PB_EI_COMMERCE_VIDEO$BoughtCoursesResp)) {
            return super.equals(o);
        }
        else {
            PB_EI_COMMERCE_VIDEO$BoughtCoursesResp other = (PB_EI_COMMERCE_VIDEO$BoughtCoursesResp)o;
            List categories = this.categories;
            if (categories == null) {
                if (other.categories != null) {
                    return false;
                }
            }
            else if (!categories.equals(other.categories)) {
                return false;
            }

            PB_Base$BaseResp baseResp = this.baseResp;
            PB_Base$BaseResp otherBaseResp = other.baseResp;
            if (baseResp == null) {
                if (otherBaseResp != null) {
                    return false;
                }
            }
            else if (!baseResp.equals(otherBaseResp)) {
                return false;
            }
            return true;
        }
    }

    @Override
    public int hashCode() {
        List categories = this.categories;
        int baseRespHash = 0;
        int result;
        if (categories != null) {
            result = categories.hashCode();
        }
        else {
            result = 0;
        }
        result = (result + 0) * 31;
        PB_Base$BaseResp baseResp = this.baseResp;
        if (baseResp != null) {
            baseRespHash = baseResp.hashCode();
        }
        // A null list and a null baseResp each contribute 0, so a response with both fields null
        // hashes to 0.
        return result + baseRespHash;
    }
}
