package com.welsato.h.user.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * Fields are declared by name, but equals and hashCode walk them in tag order 1 to 8, then
 * baseReq. Both methods must cover the same fields so that equal objects hash alike.
 */
@RpcKeep
public final class PB_User$SearchSchoolReq implements Serializable, Cloneable {
    private static final long serialVersionUID = 0;

    @NameAlias("BaseReq")
    @RpcFieldTag(id = 255)
    public PB_Base$BaseReq baseReq;
    @RpcFieldTag(id = 3)
    public int city;
    @RpcFieldTag(id = 4)
    public int district;

    @RpcFieldTag(id = 1)
    public String name;

    @RpcFieldTag(id = 7)
    public int page;
    @RpcFieldTag(id = 8)
    public int pageSize;
    @RpcFieldTag(id = 2)
    public int province;
    /**
     * The coordinates are Strings, so equality is textual: "1.0" and "1.00" count as different
     * requests.
     */
    @RpcFieldTag(id = 6)
    public String targetLat;
    @RpcFieldTag(id = 5)
    public String targetLong;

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
        if (!(obj instanceof PB_User$SearchSchoolReq)) {
            return super.equals(obj);
        }
        PB_User$SearchSchoolReq other = (PB_User$SearchSchoolReq) obj;
        String name = this.name;
        if (name != null) {
            if (!name.equals(other.name)) {
                return false;
            }
        } else if (other.name != null) {
            return false;
        }
        if (this.province != other.province) {
            return false;
        }
        if (this.city != other.city) {
            return false;
        }
        if (this.district != other.district) {
            return false;
        }
        String targetLong = this.targetLong;
        if (targetLong != null) {
            if (!targetLong.equals(other.targetLong)) {
                return false;
            }
        } else if (other.targetLong != null) {
            return false;
        }
        String targetLat = this.targetLat;
        if (targetLat != null) {
            if (!targetLat.equals(other.targetLat)) {
                return false;
            }
        } else if (other.targetLat != null) {
            return false;
        }
        if (this.page != other.page) {
            return false;
        }
        if (this.pageSize != other.pageSize) {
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
        int targetLatHash;
        int baseReqHash;
        String name = this.name;
        // A null string contributes 0, and int overflow simply wraps. For example, with only
        // province set to 1, this line yields 31 * 31 * 31 = 29791.
        int result = (((((((((name == null ? 0 : name.hashCode()) + 0) * 31) + this.province) * 31) + this.city) * 31) + this.district) * 31) + ((this.targetLong == null ? 0 : this.targetLong.hashCode()));
        String targetLat = this.targetLat;
        if (targetLat != null) {
            targetLatHash = targetLat.hashCode();
        } else {
            targetLatHash = 0;
        }
        int pagedResult = (((((result * 31) + targetLatHash) * 31) + this.page) * 31) + this.pageSize;
        PB_Base$BaseReq baseReq = this.baseReq;
        if (baseReq != null) {
            baseReqHash = baseReq.hashCode();
        } else {
            baseReqHash = 0;
        }
        return (pagedResult * 31) + baseReqHash;
    }
}
