package com.welsato.h.bmw.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * Equality and hashing both cover metaKey, jsonStr and baseReq. A new field must be added to both
 * methods, or equal requests may hash apart.
 */
@RpcKeep
public final class PB_Bmw$SaveBackupMaterialReq implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    @NameAlias("BaseReq")
    @RpcFieldTag(id = 255)
    public PB_Base$BaseReq baseReq;

    @RpcFieldTag(id = 1)
    public String metaKey;

    @RpcFieldTag(id = 2)
    public String jsonStr;

    public PB_Bmw$SaveBackupMaterialReq() {
    }

    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof PB_Bmw$SaveBackupMaterialReq)) {
            // Object.equals is identity, which was already ruled out above, so any other type
            // compares unequal.
            return super.equals(obj);
        }
        PB_Bmw$SaveBackupMaterialReq other = (PB_Bmw$SaveBackupMaterialReq) obj;
        String metaKey = this.metaKey;
        if (metaKey == null ? other.metaKey != null : !metaKey.equals(other.metaKey)) {
            return false;
        }
        String jsonStr = this.jsonStr;
        if (jsonStr == null ? other.jsonStr != null : !jsonStr.equals(other.jsonStr)) {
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
        String metaKey = this.metaKey;
        // The result is 961*h(metaKey) + 31*h(jsonStr) + h(baseReq), where null counts as 0 and
        // int overflow wraps.
        int hashCode = (0 + (metaKey != null ? metaKey.hashCode() : 0)) * 31;
        String jsonStr = this.jsonStr;
        int combinedHash = (hashCode + (jsonStr != null ? jsonStr.hashCode() : 0)) * 31;
        PB_Base$BaseReq baseReq = this.baseReq;
        return combinedHash + (baseReq != null ? baseReq.hashCode() : 0);
    }
}
