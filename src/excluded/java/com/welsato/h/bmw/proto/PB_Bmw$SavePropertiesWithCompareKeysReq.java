package com.welsato.h.bmw.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;
import java.util.List;

import app.binding3.NameAlias;

/**
 * properties is a repeated field kept as a List. Comparison and hashing follow List order, so
 * reordering the same properties changes both.
 */
@RpcKeep
public final class PB_Bmw$SavePropertiesWithCompareKeysReq implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(id = 1, tag = RpcFieldTag.Tag.REPEATED)
    public List<Model_Bmw$Property> properties;

    @NameAlias("BaseReq")
    @RpcFieldTag(id = 255)
    public PB_Base$BaseReq baseReq;

    public PB_Bmw$SavePropertiesWithCompareKeysReq() {
    }

    /**
     * Shallow copy: the clone and the original share one properties list.
     */
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof PB_Bmw$SavePropertiesWithCompareKeysReq)) {
            return super.equals(obj);
        }
        PB_Bmw$SavePropertiesWithCompareKeysReq other = (PB_Bmw$SavePropertiesWithCompareKeysReq) obj;
        List<Model_Bmw$Property> properties = this.properties;
        if (properties == null ? other.properties != null : !properties.equals(other.properties)) {
            return false;
        }
        PB_Base$BaseReq baseReq = this.baseReq;
        PB_Base$BaseReq otherBaseReq = other.baseReq;
        if (baseReq == null ? otherBaseReq != null : !baseReq.equals(otherBaseReq)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        List<Model_Bmw$Property> properties = this.properties;
        // The hash is 31*h(properties) + h(baseReq). An empty list contributes 1 and a null list
        // 0, so empty and null are unequal.
        int hashCode = (0 + (properties != null ? properties.hashCode() : 0)) * 31;
        PB_Base$BaseReq baseReq = this.baseReq;
        return hashCode + (baseReq != null ? baseReq.hashCode() : 0);
    }
}
