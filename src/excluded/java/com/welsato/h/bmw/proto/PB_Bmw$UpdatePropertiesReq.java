package com.welsato.h.bmw.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;
import java.util.List;

import app.binding3.NameAlias;

/**
 * Request carrying a properties list and the base request. List order matters for equality.
 */
@RpcKeep
public final class PB_Bmw$UpdatePropertiesReq implements Serializable, Cloneable {
    /**
     * 属性列表
     */
    @RpcFieldTag(id = 1, tag = RpcFieldTag.Tag.REPEATED)
    public List<Model_Bmw$Property> properties;
    /**
     * Fixed so that field changes do not alter the serialization id.
     */
    private static final long serialVersionUID = 0L;
    @NameAlias("BaseReq")
    @RpcFieldTag(id = 255)
    public PB_Base$BaseReq baseReq;

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Shallow copy: the properties list and its elements are shared with the original.
        return super.clone();
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (o instanceof PB_Bmw$UpdatePropertiesReq) {
            PB_Bmw$UpdatePropertiesReq other = (PB_Bmw$UpdatePropertiesReq) o;
            List<Model_Bmw$Property> properties = this.properties;
            if (properties == null) {
                if (other.properties != null) {
                    return false;
                }
            } else if (!this.properties.equals(other.properties)) {
                return false;
            }

            PB_Base$BaseReq baseReq = this.baseReq;
            PB_Base$BaseReq otherBaseReq = other.baseReq;
            if (baseReq == null) {
                if (otherBaseReq != null) {
                    return false;
                }
            } else if (!baseReq.equals(otherBaseReq)) {
                return false;
            }

            return true;
        } else {
            // Object identity, so this is false for other types.
            return super.equals(o);
        }
    }

    @Override
    public int hashCode() {
        List<Model_Bmw$Property> properties = this.properties;
        // A null list adds 0 and an empty list adds 1, matching equals keeping the two apart.
        int result = properties != null ? properties.hashCode() : 0;
        result = result * 31 + (this.baseReq != null ? this.baseReq.hashCode() : 0);
        return result;
    }
}
