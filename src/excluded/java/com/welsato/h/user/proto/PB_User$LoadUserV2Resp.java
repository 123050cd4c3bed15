package com.welsato.h.user.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_user.proto.Model_User$UserInfo;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * Response message with user info on tag 1 and the shared base response on tag 255.
 */
@RpcKeep
public final class PB_User$LoadUserV2Resp implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(id = 1)
    public Model_User$UserInfo userInfo;

    @RpcFieldTag(id = 255)
    @NameAlias("BaseResp")
    public PB_Base$BaseResp baseResp;

    @Override
    public Object clone() throws CloneNotSupportedException {
        Object copy = super.clone();
        return copy;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof PB_User$LoadUserV2Resp)) {
            return super.equals(obj);
        }
        PB_User$LoadUserV2Resp resp = (PB_User$LoadUserV2Resp) obj;
        Model_User$UserInfo userInfo = this.userInfo;
        Model_User$UserInfo otherUserInfo = resp.userInfo;
        // Fields are compared in tag order. A null field equals only another null field.
        if (userInfo == null ? otherUserInfo != null : !userInfo.equals(otherUserInfo)) {
            return false;
        }
        PB_Base$BaseResp baseResp = this.baseResp;
        PB_Base$BaseResp otherBaseResp = resp.baseResp;
        return !(baseResp == null ? otherBaseResp != null : !baseResp.equals(otherBaseResp));
    }

    @Override
    public int hashCode() {
        Model_User$UserInfo userInfo = this.userInfo;
        int result = 0 + (userInfo != null ? userInfo.hashCode() : 0);
        // The hash multiplies userInfo's hash by 31 and then adds baseResp's hash. A null field
        // adds 0, so a response with both fields null hashes to 0.
        int result2 = result * 31;
        PB_Base$BaseResp baseResp = this.baseResp;
        return result2 + (baseResp != null ? baseResp.hashCode() : 0);
    }
}
