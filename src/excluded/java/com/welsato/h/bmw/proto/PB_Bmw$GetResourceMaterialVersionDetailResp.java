package com.welsato.h.bmw.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;

import app.binding3.NameAlias;

@RpcKeep
public final class PB_Bmw$GetResourceMaterialVersionDetailResp implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(id = 1)
    public Model_Bmw$ResourceMaterialPack resourceMaterial;

    @NameAlias("BaseResp")
    @RpcFieldTag(id = 255)
    public PB_Base$BaseResp baseResp;

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Object.clone copies references, so the clone and the original share one resourceMaterial
        // and one baseResp. A change made through either one shows in both.
        return super.clone();
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof PB_Bmw$GetResourceMaterialVersionDetailResp)) {
            return super.equals(o);
        } else {
            PB_Bmw$GetResourceMaterialVersionDetailResp other = (PB_Bmw$GetResourceMaterialVersionDetailResp)o;
            if (this.resourceMaterial != null) {
                if (!this.resourceMaterial.equals(other.resourceMaterial)) {
                    return false;
                }
            } else if (other.resourceMaterial != null) {
                return false;
            }

            // A null baseResp equals only another null baseResp. The same rule holds for
            // resourceMaterial above.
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
        byte result = 0;
        // The hash uses only the two fields that equals compares, so equal objects always hash
        // alike. Int overflow simply wraps.
        int result1 = result * 31 + (this.resourceMaterial != null ? this.resourceMaterial.hashCode() : 0);
        result1 = result1 * 31 + (this.baseResp != null ? this.baseResp.hashCode() : 0);
        return result1;
    }
}
