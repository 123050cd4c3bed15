package com.welsato.h.user.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * code is at id 1, thirdpartyAppID at id 2 and baseReq at id 255. ThirdpartyCheckOutReq puts its
 * app id at id 1 instead, because ids apply per class.
 */
@RpcKeep
public final class PB_User$ThirdpartyCheckInReq implements Serializable, Cloneable {
    private static final long serialVersionUID = 0;

    @NameAlias("BaseReq")
    @RpcFieldTag(id = 255)
    public PB_Base$BaseReq baseReq;

    @RpcFieldTag(id = 1)
    public String code;
    @RpcFieldTag(id = 2)
    public int thirdpartyAppID;

    /**
     * This is a shallow copy, so the clone shares the same baseReq object.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof PB_User$ThirdpartyCheckInReq)) {
            return super.equals(obj);
        }
        PB_User$ThirdpartyCheckInReq other = (PB_User$ThirdpartyCheckInReq) obj;
        // A null code equals only another null code, and an empty string is a distinct value.
        String code = this.code;
        if (code != null) {
            if (!code.equals(other.code)) {
                return false;
            }
        } else if (other.code != null) {
            return false;
        }
        if (this.thirdpartyAppID != other.thirdpartyAppID) {
            return false;
        }
        PB_Base$BaseReq baseReq = this.baseReq;
        PB_Base$BaseReq otherBaseReq = other.baseReq;
        if (baseReq != null) {
            if (!baseReq.equals(otherBaseReq)) {
                return false;
            }
        } else if (otherBaseReq != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int baseReqHash;
        int codeHash;
        String code = this.code;
        if (code != null) {
            codeHash = code.hashCode();
        } else {
            codeHash = 0;
        }
        // For example, a null code with thirdpartyAppID 7 gives (0 * 31 + 7) * 31 = 217, and a
        // null baseReq keeps it at 217.
        int result = (((codeHash + 0) * 31) + this.thirdpartyAppID) * 31;
        PB_Base$BaseReq baseReq = this.baseReq;
        if (baseReq != null) {
            baseReqHash = baseReq.hashCode();
        } else {
            baseReqHash = 0;
        }
        return result + baseReqHash;
    }
}
