package com.welsato.h.bmw.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * Request carrying a version id and the shared base request; both fields take part in equals and
 * hashCode.
 */
@RpcKeep
public final class PB_Bmw$RollbackResourceMaterialReq implements Serializable, Cloneable {
    private static final long serialVersionUID = 0;
    @NameAlias("BaseReq")
    @RpcFieldTag(id = 255)
    public PB_Base$BaseReq baseReq;
    @RpcFieldTag(id = 1)
    public String versionId;

    /**
     * Shallow copy: the clone shares this baseReq, so changes made through one copy's baseReq show
     * in the other.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if (!(obj instanceof PB_Bmw$RollbackResourceMaterialReq)) {
            return super.equals(obj);
        } else {
            PB_Bmw$RollbackResourceMaterialReq other = (PB_Bmw$RollbackResourceMaterialReq)obj;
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
        // Null fields contribute 0. Example: a null versionId with a baseReq hashing to 5 gives 0
        // * 31 + 5 = 5.
        String versionId = this.versionId;
        int result = (versionId != null ? versionId.hashCode() : 0) + 0;
        result *= 31;
        PB_Base$BaseReq baseReq = this.baseReq;
        int hash = result + (baseReq != null ? baseReq.hashCode() : 0);
        return hash;
    }
}
