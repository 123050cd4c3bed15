package com.welsato.h.bmw.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

import app.binding3.NameAlias;

@RpcKeep
public final class PB_Bmw$GetActivityConfigReq implements Serializable, Cloneable {
    private static final long serialVersionUID = 0;

    /**
     * A primitive, so it defaults to 0, and equals and hashCode use it by value.
     */
    @RpcFieldTag(id = 1)
    public int appId;

    @RpcFieldTag(id = 2)
    public String activityId;

    @RpcFieldTag(id = 3)
    public String userId;

    @RpcFieldTag(id = 4)
    public String odinId;

    @RpcFieldTag(id = 5)
    public String deviceId;

    @NameAlias("BaseReq")
    @RpcFieldTag(id = 255)
    public PB_Base$BaseReq baseReq;

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Null or another type: Object.equals is identity, which already failed, so the result is
        // false.
        if (!(o instanceof PB_Bmw$GetActivityConfigReq)) {
            return super.equals(o);
        }
        PB_Bmw$GetActivityConfigReq other = (PB_Bmw$GetActivityConfigReq) o;
        if (this.appId != other.appId) {
            return false;
        }
        if (this.activityId == null) {
            if ((other.activityId != null)) {
                return false;
            }
        } else {
            if (((!this.activityId.equals(other.activityId)))) {
                return false;
            }
        }
        if (this.userId == null) {
            if ((other.userId != null)) {
                return false;
            }
        } else {
            if (((!this.userId.equals(other.userId)))) {
                return false;
            }
        }
        if (this.odinId == null) {
            if ((other.odinId != null)) {
                return false;
            }
        } else {
            if (((!this.odinId.equals(other.odinId)))) {
                return false;
            }
        }
        if (this.deviceId == null) {
            if ((other.deviceId != null)) {
                return false;
            }
        } else {
            if (((!this.deviceId.equals(other.deviceId)))) {
                return false;
            }
        }
        if (this.baseReq == null) {
            if ((other.baseReq != null)) {
                return false;
            }
        } else {
            if (((!this.baseReq.equals(other.baseReq)))) {
                return false;
            }
        }
        return true;
    }

    /**
     * Shallow copy. The clone shares baseReq, and the strings are immutable.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    /**
     * Must use the same fields as equals. A field added to one but not the other breaks hash-based
     * lookups.
     */
    @Override
    public int hashCode() {
        int result = 0;
        // The int is added directly. Example: appId 7 with every other field null gives 7*31^5 =
        // 200404057. Larger values wrap on int overflow.
        result = result * 31 + this.appId;
        result = result * 31 + ((this.activityId == null) ? 0 : this.activityId.hashCode());
        result = result * 31 + ((this.userId == null) ? 0 : this.userId.hashCode());
        result = result * 31 + ((this.odinId == null) ? 0 : this.odinId.hashCode());
        result = result * 31 + ((this.deviceId == null) ? 0 : this.deviceId.hashCode());
        result = result * 31 + ((this.baseReq == null) ? 0 : this.baseReq.hashCode());
        return result;
    }
}
