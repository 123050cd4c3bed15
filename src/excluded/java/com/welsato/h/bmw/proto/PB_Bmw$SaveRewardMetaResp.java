package com.welsato.h.bmw.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;

import app.binding3.NameAlias;

@RpcKeep
final public class PB_Bmw$SaveRewardMetaResp implements Serializable, Cloneable {

    /**
     * Changing this value makes instances serialized under the old value fail to deserialize.
     */
    private final static long serialVersionUID = 0L;

    @RpcFieldTag(id = 1)
    public String metaId;

    @RpcFieldTag(id = 255)
    @NameAlias("BaseResp")
    public PB_Base$BaseResp baseResp;

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public boolean equals( Object obj) {
        if (obj == this) {
            return true;
        }
        // For null or any other type, Object.equals runs and returns false, because the identity
        // case has already returned.
        if (!(obj instanceof PB_Bmw$SaveRewardMetaResp)) {
            return super.equals(obj);
        }
        PB_Bmw$SaveRewardMetaResp dest = (PB_Bmw$SaveRewardMetaResp) obj;
        boolean equals = true;

        String metaId;
        String destmetaId;
        metaId = this.metaId;
        destmetaId = dest.metaId;
        if (!(metaId != null ? metaId.equals(destmetaId) : destmetaId == null)) {
            equals = false;
        }

        PB_Base$BaseResp baseResp;
        PB_Base$BaseResp destbaseResp;
        baseResp = this.baseResp;
        destbaseResp = dest.baseResp;
        if (!(baseResp != null ? baseResp.equals(destbaseResp) : destbaseResp == null)) {
            equals = false;
        }
        return equals;
    }

    @Override
    public int hashCode() {
        int result = 0;
        String metaId = this.metaId;
        // metaId's hash is multiplied by 31 before baseResp's is added. Swapping these two lines
        // changes every hash value.
        result = result * 31 + (metaId != null ? metaId.hashCode() : 0);
        PB_Base$BaseResp baseResp = this.baseResp;
        result = result * 31 + (baseResp != null ? baseResp.hashCode() : 0);
        return result;
    }
}
