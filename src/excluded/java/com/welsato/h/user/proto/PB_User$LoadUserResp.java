package com.welsato.h.user.proto;

import app.binding3.NameAlias;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_user.proto.Model_User$UserInfo;

import java.io.Serializable;

/**
 * Response with user info, review info, extra info, a login flag and a server timestamp. equals
 * checks all seven fields, with baseResp last.
 */
@RpcKeep
public final class PB_User$LoadUserResp implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;
    @RpcFieldTag(id = 255)
    @NameAlias("BaseResp")
    public PB_Base$BaseResp baseResp;
    @RpcFieldTag(id = 1)
    public Model_User$UserInfo userInfo;
    @RpcFieldTag(id = 2)
    public int direction;
    @RpcFieldTag(id = 3)
    public PB_User$UserProfileReviewInfo reviewInfo;
    @RpcFieldTag(id = 4)
    @NameAlias("server_timestamp")
    public long serverTimestamp;
    @RpcFieldTag(id = 5)
    public PB_User$UserExtraInfo userExtraInfo;
    @RpcFieldTag(id = 6)
    @NameAlias("IsLogin")
    public boolean isLogin;

    @Override
    public boolean equals(Object object) {
        if (object == this) {
            return true;
        } else if (!(object instanceof PB_User$LoadUserResp)) {
            // Always false: Object.equals is identity, which was already ruled out.
            return super.equals(object);
        } else {
            PB_User$LoadUserResp _temp = (PB_User$LoadUserResp)object;
            if (this.userInfo != null) {
                if (!this.userInfo.equals(_temp.userInfo)) {
                    return false;
                }
            } else if (_temp.userInfo != null) {
                return false;
            }

            if (this.direction != _temp.direction) {
                return false;
            } else {
                if (this.reviewInfo != null) {
                    if (!this.reviewInfo.equals(_temp.reviewInfo)) {
                        return false;
                    }
                } else if (_temp.reviewInfo != null) {
                    return false;
                }

                // serverTimestamp is part of equality, so responses that differ only in timestamp
                // are unequal.
                if (this.serverTimestamp != _temp.serverTimestamp) {
                    return false;
                } else {
                    if (this.userExtraInfo != null) {
                        if (!this.userExtraInfo.equals(_temp.userExtraInfo)) {
                            return false;
                        }
                    } else if (_temp.userExtraInfo != null) {
                        return false;
                    }

                    if (this.isLogin != _temp.isLogin) {
                        return false;
                    } else {
                        if (this.baseResp != null) {
                            if (!this.baseResp.equals(_temp.baseResp)) {
                                return false;
                            }
                        } else if (_temp.baseResp != null) {
                            return false;
                        }

                        return true;
                    }
                }
            }
        }
    }

    @Override
    public int hashCode() {
        int initial = 0;
        int result = initial * 31 + (this.userInfo != null ? this.userInfo.hashCode() : 0);
        result = result * 31 + this.direction;
        result = result * 31 + (this.reviewInfo != null ? this.reviewInfo.hashCode() : 0);
        // Folds the 64-bit timestamp to 32 bits. A value of 1L<<32 contributes 1, since its high
        // half XORs onto an empty low half.
        result = result * 31 + (int)(this.serverTimestamp ^ this.serverTimestamp >>> 32);
        result = result * 31 + (this.userExtraInfo != null ? this.userExtraInfo.hashCode() : 0);
        // isLogin contributes 1 when true and 0 when false.
        result = result * 31 + (this.isLogin ? 1 : 0);
        result = result * 31 + (this.baseResp != null ? this.baseResp.hashCode() : 0);
        return result;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Shallow copy: userInfo, reviewInfo, userExtraInfo and baseResp are shared with the
        // original.
        return super.clone();
    }
}
