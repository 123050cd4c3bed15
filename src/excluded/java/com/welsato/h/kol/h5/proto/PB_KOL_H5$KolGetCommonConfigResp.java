package com.welsato.h.kol.h5.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;

import app.binding3.NameAlias;

@RpcKeep
public final class PB_KOL_H5$KolGetCommonConfigResp implements Serializable, Cloneable {
    /**
     * Changing this value makes instances serialized under the current value fail to deserialize.
     */
    private static final long serialVersionUID = 0;
    @RpcFieldTag(id = 1)
    public String config;
    @RpcFieldTag(id = 255)
    @NameAlias("BaseResp")
    public PB_Base$BaseResp baseResp;

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Object.clone is shallow, so the copy shares the same baseResp object.
        return super.clone();
    }

    @Override
    public boolean equals(Object object) {
        if (object == this) {
            return true;
        } else if (!(object instanceof PB_KOL_H5$KolGetCommonConfigResp)) {
            // Null and other types fall to Object identity, already ruled out above, so this
            // returns false.
            return super.equals(object);
        } else {
            PB_KOL_H5$KolGetCommonConfigResp other = (PB_KOL_H5$KolGetCommonConfigResp)object;
            if (this.config != null) {
                if (!this.config.equals(other.config)) {
                    return false;
                }
            } else if (other.config != null) {
                return false;
            }

            if (this.baseResp != null) {
                if (!this.baseResp.equals(other.baseResp)) {
                    return false;
                }
            } else if (other.baseResp != null) {
                return false;
            }

            return true;
        }
    }

    @Override
    public int hashCode() {
        byte initial = 0;
        // Null fields hash as 0; config "a" with null baseResp gives 97 * 31 = 3007.
        int result = initial + (this.config != null ? this.config.hashCode() : 0);
        result = result * 31 + (this.baseResp != null ? this.baseResp.hashCode() : 0);
        return result;
    }
}
