package com.welsato.h.user.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * Request identifying a device by deviceUniqCode, deviceId and deviceUserId. It also carries
 * appId, a removeRelation flag, and the base request on tag 255.
 */
@RpcKeep
public final class PB_User$RemoveDeviceReq implements Serializable, Cloneable {
    private static final long serialVersionUID = 0;

    @RpcFieldTag(id = 1)
    public String deviceUniqCode;

    @RpcFieldTag(id = 2)
    public boolean removeRelation;

    @RpcFieldTag(id = 3)
    public long deviceId;

    @RpcFieldTag(id = 4)
    public long deviceUserId;

    @RpcFieldTag(id = 5)
    public int appId;

    @RpcFieldTag(id = 255)
    @NameAlias("BaseReq")
    public PB_Base$BaseReq baseReq;

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof PB_User$RemoveDeviceReq)) {
            return super.equals(o);
        }
        PB_User$RemoveDeviceReq req = (PB_User$RemoveDeviceReq) o;
        String str = this.deviceUniqCode;
        String str2 = req.deviceUniqCode;
        if (str == null ? str2 != null : !str.equals(str2)) {
            return false;
        }
        // All four primitives must match. The string is checked before them, and baseReq only
        // after they pass.
        if (this.removeRelation != req.removeRelation || this.deviceId != req.deviceId || this.deviceUserId != req.deviceUserId || this.appId != req.appId) {
            return false;
        }
        PB_Base$BaseReq baseReq = this.baseReq;
        PB_Base$BaseReq otherBaseReq = req.baseReq;
        return !(baseReq == null ? otherBaseReq != null : !baseReq.equals(otherBaseReq));
    }

    @Override
    public int hashCode() {
        String str = this.deviceUniqCode;
        int result = 0 + (str != null ? str.hashCode() : 0);
        int result2 = (result * 31) + (this.removeRelation ? 1 : 0);
        long deviceId = this.deviceId;
        long deviceUserId = this.deviceUserId;
        // Fields enter the hash in tag order, with a multiply by 31 at each step. For example, a
        // null code, a false flag and all numbers at 0 give 0 before baseReq is added.
        int result3 = ((((result2 * 31) + ((int) (deviceId ^ (deviceId >>> 32)))) * 31
                + ((int) (deviceUserId ^ (deviceUserId >>> 32)))) * 31 + this.appId) * 31;
        PB_Base$BaseReq baseReq = this.baseReq;
        return result3 + (baseReq != null ? baseReq.hashCode() : 0);
    }
}
