package com.welsato.h.bmw.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * Request carrying one resourceUserInfo plus the shared base request.
 */
@RpcKeep
public final class PB_Bmw$ReportResourceUserInfoReq implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(id = 255)
    @NameAlias("BaseReq")
    public PB_Base$BaseReq baseReq;
    @RpcFieldTag(id = 1)
    public Model_Bmw$ResourceUserInfo resourceUserInfo;

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Shallow copy: changing resourceUserInfo's contents through the clone also changes the
        // original.
        return super.clone();
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else {
            if (other instanceof PB_Bmw$ReportResourceUserInfoReq) {
                PB_Bmw$ReportResourceUserInfoReq that = (PB_Bmw$ReportResourceUserInfoReq)other;
                // Two requests are equal only when both fields match. Null matches only null.
                if (this.resourceUserInfo == null) {
                    if (that.resourceUserInfo != null) {
                        return false;
                    }
                } else if (!this.resourceUserInfo.equals(that.resourceUserInfo)) {
                    return false;
                }

                if (this.baseReq == null) {
                    if (that.baseReq != null) {
                        return false;
                    }
                } else if (!this.baseReq.equals(that.baseReq)) {
                    return false;
                }

                return true;
            } else {
                // Reached for other types and null. Identity was already checked, so the result is
                // false.
                return super.equals(other);
            }
        }
    }

    @Override
    public int hashCode() {
        int result = 0;
        // Example: resourceUserInfo hash r and baseReq hash b give 31*r + b.
        result = result * 31 + (this.resourceUserInfo != null ? this.resourceUserInfo.hashCode() : 0);
        result = result * 31 + (this.baseReq != null ? this.baseReq.hashCode() : 0);
        return result;
    }
}
