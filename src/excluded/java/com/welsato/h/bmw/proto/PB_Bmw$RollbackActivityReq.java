package com.welsato.h.bmw.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * Request carrying a version id and the shared base request; equality and hashing depend on both
 * fields.
 */
@RpcKeep
public final class PB_Bmw$RollbackActivityReq implements Serializable, Cloneable {
    /**
     * Kept at zero; a different value would reject previously serialized instances on
     * deserialization.
     */
    private static final long serialVersionUID = 0;
    @NameAlias("BaseReq")
    @RpcFieldTag(id = 255)
    public PB_Base$BaseReq baseReq;
    @RpcFieldTag(id = 1)
    public String versionId;

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if (!(obj instanceof PB_Bmw$RollbackActivityReq)) {
            return super.equals(obj);
        } else {
            PB_Bmw$RollbackActivityReq other = (PB_Bmw$RollbackActivityReq)obj;
            String versionId = this.versionId;
            if (versionId != null) {
                if (!versionId.equals(other.versionId)) {
                    return false;
                }
            } else if (other.versionId != null) {
                return false;
            }

            PB_Base$BaseReq baseReq = this.baseReq;
            PB_Base$BaseReq otherBaseReq = other.baseReq;
            if (baseReq != null) {
                if (!baseReq.equals(otherBaseReq)) {
                    return false;
                }
            } else if (otherBaseReq != null) {
                return false;
            }

            return true;
        }
    }

    @Override
    public int hashCode() {
        // versionId is weighted by 31 before baseReq is added, and int overflow simply wraps.
        // Example: versionId "a" (97) with a null baseReq gives 3007.
        String versionId = this.versionId;
        int result = (versionId != null ? versionId.hashCode() : 0) + 0;
        result *= 31;
        PB_Base$BaseReq baseReq = this.baseReq;
        int hash = result + (baseReq != null ? baseReq.hashCode() : 0);
        return hash;
    }
}
