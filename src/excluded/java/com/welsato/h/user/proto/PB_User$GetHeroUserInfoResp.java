package com.welsato.h.user.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_user.proto.Model_User$UserInfo;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * Response for the hero user info call. equals and hashCode both cover every field, so a new field
 * must be added to both.
 */
@RpcKeep
public final class PB_User$GetHeroUserInfoResp implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;
    @RpcFieldTag(
            id = 1
    )
    public Model_User$UserInfo userInfo;
    @RpcFieldTag(
            id = 2
    )
    public int infoReviewStatus;
    @RpcFieldTag(
            id = 255
    )
    @NameAlias("BaseResp")
    public PB_Base$BaseResp baseResp;

    public PB_User$GetHeroUserInfoResp() {
    }

    /**
     * Shallow copy, so the clone shares userInfo and baseResp with this object.
     */
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof PB_User$GetHeroUserInfoResp)) {
            // Reached only for another type, and identity was already ruled out, so Object.equals
            // returns false.
            return super.equals(o);
        } else {
            PB_User$GetHeroUserInfoResp other = (PB_User$GetHeroUserInfoResp)o;
            if (this.userInfo == null) {
                if (other.userInfo != null) {
                    return false;
                }
            } else if (!this.userInfo.equals(other.userInfo)) {
                return false;
            }

            if (this.infoReviewStatus != other.infoReviewStatus) {
                return false;
            } else {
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
    }

    public int hashCode() {
        byte start = 0;
        int result = start + (this.userInfo == null ? 0 : this.userInfo.hashCode());
        // Example: userInfo null, infoReviewStatus 3 and baseResp null give (0*31+3)*31+0 = 93.
        result = result * 31 + this.infoReviewStatus;
        result = result * 31 + (this.baseResp == null ? 0 : this.baseResp.hashCode());
        return result;
    }
}
