package com.welsato.h.user.proto;

import app.binding3.NameAlias;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_user.proto.Model_User$UserInfo;

import java.io.Serializable;

/**
 * Response wrapping one userInfo. userInfo is compared first, then baseResp.
 */
@RpcKeep
public final class PB_User$LoadUserInfoFromWcResp implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;
    @RpcFieldTag(id = 255)
    @NameAlias("BaseResp")
    public PB_Base$BaseResp baseResp;
    @RpcFieldTag(id = 1)
    public Model_User$UserInfo userInfo;

    @Override
    public boolean equals(Object object) {
        if (object == this) {
            return true;
        } else if (!(object instanceof PB_User$LoadUserInfoFromWcResp)) {
            // Always false: Object.equals is identity, and that case already returned above.
            return super.equals(object);
        } else {
            PB_User$LoadUserInfoFromWcResp _temp = (PB_User$LoadUserInfoFromWcResp)object;
            if (this.userInfo != null) {
                if (!this.userInfo.equals(_temp.userInfo)) {
                    return false;
                }
            } else if (_temp.userInfo != null) {
                return false;
            }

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

    @Override
    public int hashCode() {
        int initial = 0;
        // Same field order as equals. A field added to one must be added to the other so equal
        // objects keep hashing alike.
        int result = initial * 31 + (this.userInfo != null ? this.userInfo.hashCode() : 0);
        result = result * 31 + (this.baseResp != null ? this.baseResp.hashCode() : 0);
        return result;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Shallow copy: userInfo and baseResp are shared, not duplicated.
        return super.clone();
    }
}
