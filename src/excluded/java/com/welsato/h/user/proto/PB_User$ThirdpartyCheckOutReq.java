package com.welsato.h.user.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * thirdpartyAppID is at id 1 and thirdpartyID at id 2, the reverse of where ThirdpartyCheckInReq
 * places its app id.
 */
@RpcKeep
public final class PB_User$ThirdpartyCheckOutReq implements Serializable, Cloneable {
    private static final long serialVersionUID = 0;

    @NameAlias("BaseReq")
    @RpcFieldTag(id = 255)
    public PB_Base$BaseReq baseReq;

    @RpcFieldTag(id = 1)
    public int thirdpartyAppID;
    @RpcFieldTag(id = 2)
    public String thirdpartyID;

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
        if (!(obj instanceof PB_User$ThirdpartyCheckOutReq)) {
            return super.equals(obj);
        }
        PB_User$ThirdpartyCheckOutReq other = (PB_User$ThirdpartyCheckOutReq) obj;
        if (this.thirdpartyAppID != other.thirdpartyAppID) {
            return false;
        }
        // A null thirdpartyID matches only another null.
        String thirdpartyID = this.thirdpartyID;
        if (thirdpartyID != null) {
            if (!thirdpartyID.equals(other.thirdpartyID)) {
                return false;
            }
        } else if (other.thirdpartyID != null) {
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
        int thirdpartyAppID = this.thirdpartyAppID;
        String thirdpartyID = this.thirdpartyID;
        // For example, thirdpartyAppID 2 with a null thirdpartyID gives 62, and with a null
        // baseReq the return is 62 * 31 = 1922.
        int i = ((thirdpartyAppID + 0) * 31) + (thirdpartyID == null ? 0 : thirdpartyID.hashCode());
        PB_Base$BaseReq baseReq = this.baseReq;
        if (baseReq != null) {
            baseReqHash = baseReq.hashCode();
        } else {
            baseReqHash = 0;
        }
        return (i * 31) + baseReqHash;
    }
}
