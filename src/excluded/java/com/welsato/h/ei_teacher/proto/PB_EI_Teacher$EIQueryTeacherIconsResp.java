package com.welsato.h.ei_teacher.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_comm.proto.Model_Common$Image;

import java.io.Serializable;
import java.util.List;

import app.binding3.NameAlias;

/**
 * Response with two image lists plus the base response. A null list never equals an empty one.
 */
@RpcKeep
public final class PB_EI_Teacher$EIQueryTeacherIconsResp implements Serializable, Cloneable {
    private static final long serialVersionUID = 0;
    @RpcFieldTag(id = 1, tag = RpcFieldTag.Tag.REPEATED)
    public List<Model_Common$Image> icons;
    @RpcFieldTag(id = 2, tag = RpcFieldTag.Tag.REPEATED)
    public List<Model_Common$Image> communityUserIcons;
    @RpcFieldTag(id = 255)
    @NameAlias("BaseResp")
    public PB_Base$BaseResp baseResp;

    public PB_EI_Teacher$EIQueryTeacherIconsResp() {
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Shallow copy: icons, communityUserIcons and baseResp stay shared with the original.
        return super.clone();
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof PB_EI_Teacher$EIQueryTeacherIconsResp)) {
            return super.equals(o);
        } else {
            PB_EI_Teacher$EIQueryTeacherIconsResp resp = (PB_EI_Teacher$EIQueryTeacherIconsResp)o;
            // List.equals compares element by element, in order, using each image's own equals.
            // The same icons in another order make the responses unequal.
            if (this.icons == null) {
                if (resp.icons != null) {
                    return false;
                }
            } else if (!this.icons.equals(resp.icons)) {
                return false;
            }

            if (this.communityUserIcons == null) {
                if (resp.communityUserIcons != null) {
                    return false;
                }
            } else if (!this.communityUserIcons.equals(resp.communityUserIcons)) {
                return false;
            }

            if (this.baseResp == null) {
                if (resp.baseResp != null) {
                    return false;
                }
            } else if (!this.baseResp.equals(resp.baseResp)) {
                return false;
            }

            return true;
        }
    }

    @Override
    public int hashCode() {
        // Adding and then multiplying gives the same 31-based polynomial as the request classes.
        // With all three fields null the hash is 0.
        int result = 0 * 31;
        int fieldHash = this.icons != null ? this.icons.hashCode() : 0;
        result += fieldHash;
        result *= 31;
        fieldHash = this.communityUserIcons != null ? this.communityUserIcons.hashCode() : 0;
        result += fieldHash;
        result *= 31;
        fieldHash = this.baseResp != null ? this.baseResp.hashCode() : 0;
        result += fieldHash;
        return result;
    }
}
