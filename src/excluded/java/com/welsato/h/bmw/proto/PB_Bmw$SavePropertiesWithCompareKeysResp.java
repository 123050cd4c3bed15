package com.welsato.h.bmw.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;
import java.util.List;

import app.binding3.NameAlias;

/**
 * The response returns properties as a repeated List. Equality is element-wise and
 * order-sensitive, and baseResp is compared as well.
 */
@RpcKeep
public final class PB_Bmw$SavePropertiesWithCompareKeysResp implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(id = 1, tag = RpcFieldTag.Tag.REPEATED)
    public List<Model_Bmw$Property> properties;

    @NameAlias("BaseResp")
    @RpcFieldTag(id = 255)
    public PB_Base$BaseResp baseResp;

    public PB_Bmw$SavePropertiesWithCompareKeysResp() {
    }

    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof PB_Bmw$SavePropertiesWithCompareKeysResp)) {
            return super.equals(obj);
        }
        PB_Bmw$SavePropertiesWithCompareKeysResp other = (PB_Bmw$SavePropertiesWithCompareKeysResp) obj;
        // A null list equals only another null list; an empty list is a different value.
        List<Model_Bmw$Property> properties = this.properties;
        if (properties == null ? other.properties != null : !properties.equals(other.properties)) {
            return false;
        }
        PB_Base$BaseResp baseResp = this.baseResp;
        PB_Base$BaseResp otherBaseResp = other.baseResp;
        if (baseResp == null ? otherBaseResp != null : !baseResp.equals(otherBaseResp)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        List<Model_Bmw$Property> properties = this.properties;
        // The hash is 31*h(properties) + h(baseResp). For example, an empty list and null baseResp
        // give 31*1 + 0 = 31.
        int hashCode = (0 + (properties != null ? properties.hashCode() : 0)) * 31;
        PB_Base$BaseResp baseResp = this.baseResp;
        return hashCode + (baseResp != null ? baseResp.hashCode() : 0);
    }
}
