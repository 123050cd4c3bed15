package com.welsato.h.bmw.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * Response holding one id string and the base response. Either may be null, and a null field
 * equals only null.
 */
@RpcKeep
final public class PB_Bmw$SaveWhitelistResp implements Serializable, Cloneable {

    private final static long serialVersionUID = 0L;

    @RpcFieldTag(id = 1)
    public String id;

    @RpcFieldTag(id = 255)
    @NameAlias("BaseResp")
    public PB_Base$BaseResp baseResp;

    /**
     * Shallow copy. Sharing id changes nothing because String is immutable, but baseResp is shared
     * by reference.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public boolean equals( Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof PB_Bmw$SaveWhitelistResp)) {
            return super.equals(obj);
        }
        PB_Bmw$SaveWhitelistResp dest = (PB_Bmw$SaveWhitelistResp) obj;
        boolean equals = true;

        String id;
        String destid;
        id = this.id;
        destid = dest.id;
        if (!(id != null ? id.equals(destid) : destid == null)) {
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
        String id = this.id;
        // Example: id hashing to 4 and baseResp null gives 4*31+0 = 124.
        result = result * 31 + (id != null ? id.hashCode() : 0);
        PB_Base$BaseResp baseResp = this.baseResp;
        result = result * 31 + (baseResp != null ? baseResp.hashCode() : 0);
        return result;
    }
}
