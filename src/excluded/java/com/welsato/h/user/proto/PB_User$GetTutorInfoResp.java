package com.welsato.h.user.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_user.proto.Model_User$TutorBasicInfo;
import com.welsato.h.model_user.proto.Model_User$TutorExtInfo;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * Response holding tutor basic info, ext info and the base response. Any of the three may be null,
 * and two nulls compare equal.
 */
@RpcKeep
public final class PB_User$GetTutorInfoResp implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;
    @RpcFieldTag(
            id = 1
    )
    public Model_User$TutorBasicInfo basicInfo;
    @RpcFieldTag(
            id = 2
    )
    public Model_User$TutorExtInfo extInfo;
    @RpcFieldTag(
            id = 255
    )
    @NameAlias("BaseResp")
    public PB_Base$BaseResp baseResp;

    public PB_User$GetTutorInfoResp() {
    }

    /**
     * Shallow copy, so the basicInfo, extInfo and baseResp objects are shared with the clone.
     */
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof PB_User$GetTutorInfoResp)) {
            return super.equals(o);
        } else {
            PB_User$GetTutorInfoResp other = (PB_User$GetTutorInfoResp)o;
            // Each field check returns false at the first mismatch, in declaration order.
            if (this.basicInfo == null) {
                if (other.basicInfo != null) {
                    return false;
                }
            } else if (!this.basicInfo.equals(other.basicInfo)) {
                return false;
            }

            if (this.extInfo == null) {
                if (other.extInfo != null) {
                    return false;
                }
            } else if (!this.extInfo.equals(other.extInfo)) {
                return false;
            }

            if (this.baseResp == null) {
                if (other.baseResp != null) {
                    return false;
                }
            } else if (!this.baseResp.equals(other.baseResp)) {
                return false;
            }

            return true;
        }
    }

    public int hashCode() {
        byte start = 0;
        // A null field contributes 0, so an all-null instance hashes to (0*31+0)*31+0 = 0.
        int result = start + (this.basicInfo == null ? 0 : this.basicInfo.hashCode());
        result = result * 31 + (this.extInfo == null ? 0 : this.extInfo.hashCode());
        result = result * 31 + (this.baseResp == null ? 0 : this.baseResp.hashCode());
        return result;
    }
}
