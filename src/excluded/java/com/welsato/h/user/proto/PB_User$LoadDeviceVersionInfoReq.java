package com.welsato.h.user.proto;

import app.binding3.NameAlias;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;
import java.util.List;

/**
 * Request with a single deviceID plus a deviceIDs list. Both fields take part in equality.
 */
@RpcKeep
public final class PB_User$LoadDeviceVersionInfoReq implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;
    @RpcFieldTag(id = 255)
    @NameAlias("BaseReq")
    public PB_Base$BaseReq baseReq;
    @RpcFieldTag(id = 1)
    public long deviceID;
    @RpcFieldTag(id = 2)
    public int appID;
    @RpcFieldTag(id = 3, tag = RpcFieldTag.Tag.REPEATED)
    public List<Long> deviceIDs;

    @Override
    public boolean equals(Object object) {
        if (object == this) {
            return true;
        } else if (!(object instanceof PB_User$LoadDeviceVersionInfoReq)) {
            // Always false here: Object.equals is identity, and object is not this.
            return super.equals(object);
        } else {
            PB_User$LoadDeviceVersionInfoReq _temp = (PB_User$LoadDeviceVersionInfoReq)object;
            if (this.deviceID != _temp.deviceID) {
                return false;
            } else if (this.appID != _temp.appID) {
                return false;
            } else {
                // List equality depends on order, so the same ids in a different order compare
                // unequal.
                if (this.deviceIDs != null) {
                    if (!this.deviceIDs.equals(_temp.deviceIDs)) {
                        return false;
                    }
                } else if (_temp.deviceIDs != null) {
                    return false;
                }

                if (this.baseReq != null) {
                    if (!this.baseReq.equals(_temp.baseReq)) {
                        return false;
                    }
                } else if (_temp.baseReq != null) {
                    return false;
                }

                return true;
            }
        }
    }

    @Override
    public int hashCode() {
        int initial = 0;
        // Folds the 64-bit id into 32 bits, as Long.hashCode does. For deviceID 1L<<32, both
        // halves are 1, so this term is 0.
        int result = initial * 31 + (int)(this.deviceID ^ this.deviceID >>> 32);
        result = result * 31 + this.appID;
        result = result * 31 + (this.deviceIDs != null ? this.deviceIDs.hashCode() : 0);
        result = result * 31 + (this.baseReq != null ? this.baseReq.hashCode() : 0);
        return result;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // The clone shares the deviceIDs list with the original.
        return super.clone();
    }
}
