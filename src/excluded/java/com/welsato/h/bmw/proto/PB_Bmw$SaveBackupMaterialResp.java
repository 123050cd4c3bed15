package com.welsato.h.bmw.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * Response holding materialCdnUrl. equals and hashCode use the same two fields, so equal objects
 * keep equal hashes.
 */
@RpcKeep
public final class PB_Bmw$SaveBackupMaterialResp implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    @NameAlias("BaseResp")
    @RpcFieldTag(id = 255)
    public PB_Base$BaseResp baseResp;

    @RpcFieldTag(id = 1)
    public String materialCdnUrl;

    public PB_Bmw$SaveBackupMaterialResp() {
    }

    /**
     * Shallow copy: the clone shares baseResp with this instance.
     */
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof PB_Bmw$SaveBackupMaterialResp)) {
            // This falls back to Object identity, which has already failed, so any other type is
            // unequal.
            return super.equals(obj);
        }
        PB_Bmw$SaveBackupMaterialResp other = (PB_Bmw$SaveBackupMaterialResp) obj;
        String materialCdnUrl = this.materialCdnUrl;
        if (materialCdnUrl == null ? other.materialCdnUrl != null : !materialCdnUrl.equals(other.materialCdnUrl)) {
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
        String materialCdnUrl = this.materialCdnUrl;
        // The hash is 31*h(materialCdnUrl) + h(baseResp), with nulls as 0, so both fields null
        // gives 0.
        int hashCode = (0 + (materialCdnUrl != null ? materialCdnUrl.hashCode() : 0)) * 31;
        PB_Base$BaseResp baseResp = this.baseResp;
        return hashCode + (baseResp != null ? baseResp.hashCode() : 0);
    }
}
