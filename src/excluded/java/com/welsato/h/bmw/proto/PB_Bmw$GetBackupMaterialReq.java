package com.welsato.h.bmw.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * Public mutable fields feed hashCode, so changing metaKey after using the object as a hash key
 * loses it.
 */
@RpcKeep
public final class PB_Bmw$GetBackupMaterialReq implements Serializable, Cloneable {
    private static final long serialVersionUID = 0;

    @RpcFieldTag(id = 1)
    public String metaKey;

    @NameAlias("BaseReq")
    @RpcFieldTag(id = 255)
    public PB_Base$BaseReq baseReq;

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Null or another type: Object.equals is identity, already failed, so the result is false.
        if (!(o instanceof PB_Bmw$GetBackupMaterialReq)) {
            return super.equals(o);
        }
        PB_Bmw$GetBackupMaterialReq other = (PB_Bmw$GetBackupMaterialReq) o;
        if (this.metaKey == null) {
            if ((other.metaKey != null)) {
                return false;
            }
        } else {
            if (((!this.metaKey.equals(other.metaKey)))) {
                return false;
            }
        }
        if (this.baseReq == null) {
            if ((other.baseReq != null)) {
                return false;
            }
        } else {
            if (((!this.baseReq.equals(other.baseReq)))) {
                return false;
            }
        }
        return true;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public int hashCode() {
        int result = 0;
        // Example: metaKey "ab" hashes to 97*31 + 98 = 3105. With baseReq null the result is
        // 3105*31 = 96255.
        result = result * 31 + ((this.metaKey == null) ? 0 : this.metaKey.hashCode());
        result = result * 31 + ((this.baseReq == null) ? 0 : this.baseReq.hashCode());
        return result;
    }
}
