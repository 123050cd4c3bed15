package com.welsato.h.bmw.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

/**
 * Common request context: appId plus string identifiers. Nothing here requires any of them to be
 * set.
 */
@RpcKeep
public final class Model_Bmw$ActivityRequestComm implements Serializable, Cloneable {
    @RpcFieldTag(id = 1)
    public int appId;

    @RpcFieldTag(id = 2)
    public String odinId;

    @RpcFieldTag(id = 3)
    public String userId;

    @RpcFieldTag(id = 4)
    public String did;

    @RpcFieldTag(id = 5)
    public String iid;

    @RpcFieldTag(id = 6)
    public String versionName;

    @RpcFieldTag(id = 7)
    public String channel;

    @RpcFieldTag(id = 8)
    public String devicePlatform;

    private static final long serialVersionUID = 0L;

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Shallow copy; with only an int and strings, the copies share nothing that can be changed
        // in place.
        return super.clone();
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof Model_Bmw$ActivityRequestComm)) {
            return super.equals(other);
        }
        // Every field takes part in equality, so two requests that differ only in channel or
        // versionName are unequal.
        Model_Bmw$ActivityRequestComm another = (Model_Bmw$ActivityRequestComm) other;
        if (this.appId != another.appId) {
            return false;
        }
        if (this.odinId != null ? !this.odinId.equals(another.odinId) : another.odinId != null) {
            return false;
        }
        if (this.userId != null ? !this.userId.equals(another.userId) : another.userId != null) {
            return false;
        }
        if (this.did != null ? !this.did.equals(another.did) : another.did != null) {
            return false;
        }
        if (this.iid != null ? !this.iid.equals(another.iid) : another.iid != null) {
            return false;
        }
        if (this.versionName != null ? !this.versionName.equals(another.versionName) : another.versionName != null) {
            return false;
        }
        if (this.channel != null ? !this.channel.equals(another.channel) : another.channel != null) {
            return false;
        }
        if (this.devicePlatform != null ? !this.devicePlatform.equals(another.devicePlatform) : another.devicePlatform != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int hashCode = 0;
        // appId enters first, unchanged. Later steps wrap silently on int overflow: with appId 7
        // and all strings null, the result is 7*31^7 wrapped, which is -685229543.
        hashCode = hashCode * 31 + this.appId;
        hashCode = hashCode * 31 + (this.odinId != null ? this.odinId.hashCode() : 0);
        hashCode = hashCode * 31 + (this.userId != null ? this.userId.hashCode() : 0);
        hashCode = hashCode * 31 + (this.did != null ? this.did.hashCode() : 0);
        hashCode = hashCode * 31 + (this.iid != null ? this.iid.hashCode() : 0);
        hashCode = hashCode * 31 + (this.versionName != null ? this.versionName.hashCode() : 0);
        hashCode = hashCode * 31 + (this.channel != null ? this.channel.hashCode() : 0);
        hashCode = hashCode * 31 + (this.devicePlatform != null ? this.devicePlatform.hashCode() : 0);
        return (int) hashCode;
    }
}
