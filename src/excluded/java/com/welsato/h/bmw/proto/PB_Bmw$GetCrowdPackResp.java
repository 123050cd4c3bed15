package com.welsato.h.bmw.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;

import app.binding3.NameAlias;

@RpcKeep
public final class PB_Bmw$GetCrowdPackResp implements Serializable, Cloneable {
    /**
     * Kept at 0L; changing it rejects earlier serialized forms.
     */
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(id = 1)
    public Model_Bmw$CrowdPack crowdPack;

    @NameAlias("BaseResp")
    @RpcFieldTag(id = 255)
    public PB_Base$BaseResp baseResp;

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Shallow copy: crowdPack and baseResp are shared, not duplicated.
        return super.clone();
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof PB_Bmw$GetCrowdPackResp)) return super.equals(o);
        PB_Bmw$GetCrowdPackResp other = (PB_Bmw$GetCrowdPackResp) o;
        // Null and non-null never match; both null counts as equal.
        if (this.crowdPack != null ? !this.crowdPack.equals(other.crowdPack) : other.crowdPack != null) return false;
        if (this.baseResp != null ? !this.baseResp.equals(other.baseResp) : other.baseResp != null) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = 0;
        // Field order fixes the hash value; reordering changes hashes but not equality.
        result = result * 31 + (crowdPack != null ? crowdPack.hashCode() : 0);
        result = result * 31 + (baseResp != null ? baseResp.hashCode() : 0);
        return result;
    }
}
