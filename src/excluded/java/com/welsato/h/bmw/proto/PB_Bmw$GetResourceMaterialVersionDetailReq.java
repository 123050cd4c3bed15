package com.welsato.h.bmw.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

import app.binding3.NameAlias;

@RpcKeep
/**
 * 获取某个版本的详细信息
 */
public final class PB_Bmw$GetResourceMaterialVersionDetailReq implements Serializable, Cloneable {
    /**
     * Changing this value makes Java deserialization reject streams written with the old value.
     */
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(id = 1)
    public String versionId;

    @NameAlias("BaseReq")
    @RpcFieldTag(id = 255)
    public PB_Base$BaseReq baseReq;

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof PB_Bmw$GetResourceMaterialVersionDetailReq)) {
            // For null or any other type, this is Object.equals, which tests identity. The first
            // check already ruled that out, so it returns false.
            return super.equals(o);
        } else {
            PB_Bmw$GetResourceMaterialVersionDetailReq other = (PB_Bmw$GetResourceMaterialVersionDetailReq)o;
            if (this.versionId != null) {
                if (!this.versionId.equals(other.versionId)) {
                    return false;
                }
            } else if (other.versionId != null) {
                return false;
            }

            if (this.baseReq != null) {
                if (!this.baseReq.equals(other.baseReq)) {
                    return false;
                }
            } else if (other.baseReq != null) {
                return false;
            }

            return true;
        }
    }

    @Override
    public int hashCode() {
        // Starting from 0 leaves the first term as the hash of versionId. If versionId is "a" and
        // baseReq is null, the hash is 97 * 31 = 3007.
        byte result = 0;
        int result1 = result * 31 + (this.versionId != null ? this.versionId.hashCode() : 0);
        result1 = result1 * 31 + (this.baseReq != null ? this.baseReq.hashCode() : 0);
        return result1;
    }
}
