package com.welsato.h.bmw.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * Response returning an id and a version id alongside the shared base response; all three fields
 * feed equals and hashCode.
 */
@RpcKeep
public final class PB_Bmw$SaveActivityBasicResp implements Serializable, Cloneable {
    private static final long serialVersionUID = 0;
    @NameAlias("BaseResp")
    @RpcFieldTag(id = 255)
    public PB_Base$BaseResp baseResp;
    @RpcFieldTag(id = 1)
    public String id;
    @RpcFieldTag(id = 2)
    public String versionId;

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if (!(obj instanceof PB_Bmw$SaveActivityBasicResp)) {
            // Null or another type ends in Object.equals, which is false once identity has been
            // ruled out.
            return super.equals(obj);
        } else {
            PB_Bmw$SaveActivityBasicResp other = (PB_Bmw$SaveActivityBasicResp)obj;
            String id = this.id;
            String versionId;
            if (id != null) {
                if (!id.equals(other.id)) {
                    return false;
                }
            } else if (other.id != null) {
                return false;
            }

            versionId = this.versionId;
            if (versionId != null) {
                if (!versionId.equals(other.versionId)) {
                    return false;
                }
            } else if (other.versionId != null) {
                return false;
            }

            PB_Base$BaseResp baseResp = this.baseResp;
            PB_Base$BaseResp otherBaseResp = other.baseResp;
            if (baseResp != null) {
                if (!baseResp.equals(otherBaseResp)) {
                    return false;
                }
            } else if (otherBaseResp != null) {
                return false;
            }

            return true;
        }
    }

    @Override
    public int hashCode() {
        // Fields fold in the order id, versionId, baseResp, multiplying by 31 between steps.
        // Example: id "a" (97) with the rest null gives 97 * 31 * 31 = 93217.
        String id = this.id;
        int result = (id != null ? id.hashCode() : 0) + 0;
        result *= 31;
        String versionId = this.versionId;
        result = (result + (versionId != null ? versionId.hashCode() : 0)) * 31;
        PB_Base$BaseResp baseResp = this.baseResp;
        int hash = result + (baseResp != null ? baseResp.hashCode() : 0);
        return hash;
    }
}
