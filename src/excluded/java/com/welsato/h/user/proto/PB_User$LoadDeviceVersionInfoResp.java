package com.welsato.h.user.proto;

import app.binding3.NameAlias;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_user.proto.Model_User$DeviceVersionInfo;

import java.io.Serializable;
import java.util.List;

/**
 * Response holding appVersion, systemVersion and appID beside a per-device list. All five fields
 * count in equals.
 */
@RpcKeep
public final class PB_User$LoadDeviceVersionInfoResp implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;
    @RpcFieldTag(id = 255)
    @NameAlias("BaseResp")
    public PB_Base$BaseResp baseResp;
    @RpcFieldTag(id = 1)
    public String appVersion;
    @RpcFieldTag(id = 2)
    public String systemVersion;
    @RpcFieldTag(id = 3)
    public int appID;
    @RpcFieldTag(id = 4, tag = RpcFieldTag.Tag.REPEATED)
    public List<Model_User$DeviceVersionInfo> deviceInfos;

    @Override
    public boolean equals(Object object) {
        if (object == this) {
            return true;
        } else if (!(object instanceof PB_User$LoadDeviceVersionInfoResp)) {
            // Always false: Object.equals is identity, and object is not this.
            return super.equals(object);
        } else {
            PB_User$LoadDeviceVersionInfoResp _temp = (PB_User$LoadDeviceVersionInfoResp)object;
            // Strings compare by content. Null equals only null, so an empty string and null
            // differ.
            if (this.appVersion != null) {
                if (!this.appVersion.equals(_temp.appVersion)) {
                    return false;
                }
            } else if (_temp.appVersion != null) {
                return false;
            }

            if (this.systemVersion != null) {
                if (!this.systemVersion.equals(_temp.systemVersion)) {
                    return false;
                }
            } else if (_temp.systemVersion != null) {
                return false;
            }

            if (this.appID != _temp.appID) {
                return false;
            } else {
                // Depends on order: the same infos in another order make the responses unequal.
                if (this.deviceInfos != null) {
                    if (!this.deviceInfos.equals(_temp.deviceInfos)) {
                        return false;
                    }
                } else if (_temp.deviceInfos != null) {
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
    }

    @Override
    public int hashCode() {
        int initial = 0;
        // Because initial is 0, the first term is just the appVersion hash. The mixing order
        // matches equals.
        int result = initial * 31 + (this.appVersion != null ? this.appVersion.hashCode() : 0);
        result = result * 31 + (this.systemVersion != null ? this.systemVersion.hashCode() : 0);
        result = result * 31 + this.appID;
        result = result * 31 + (this.deviceInfos != null ? this.deviceInfos.hashCode() : 0);
        result = result * 31 + (this.baseResp != null ? this.baseResp.hashCode() : 0);
        return result;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Shallow copy: deviceInfos and baseResp are shared with the original. No
        // CloneNotSupportedException arises because the class is Cloneable.
        return super.clone();
    }
}
