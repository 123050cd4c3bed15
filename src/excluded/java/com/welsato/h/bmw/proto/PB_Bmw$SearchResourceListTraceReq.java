package com.welsato.h.bmw.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * Same shape as the activity-trace search request, but with a different options type. Instances of
 * the two classes never compare equal to each other.
 */
@RpcKeep
final public class PB_Bmw$SearchResourceListTraceReq implements Serializable, Cloneable {

    /**
     * Changing this value breaks deserialization of instances written with the old value.
     */
    private final static long serialVersionUID = 0L;

    @RpcFieldTag(id = 1)
    public Model_Bmw$ResourceListTraceSearchOpt searchOpt;

    @RpcFieldTag(id = 255)
    @NameAlias("BaseReq")
    public PB_Base$BaseReq baseReq;

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public boolean equals( Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof PB_Bmw$SearchResourceListTraceReq)) {
            return super.equals(obj);
        }
        PB_Bmw$SearchResourceListTraceReq dest = (PB_Bmw$SearchResourceListTraceReq) obj;
        boolean equals = true;

        Model_Bmw$ResourceListTraceSearchOpt searchOpt;
        Model_Bmw$ResourceListTraceSearchOpt destsearchOpt;
        searchOpt = this.searchOpt;
        destsearchOpt = dest.searchOpt;
        if (!(searchOpt != null ? searchOpt.equals(destsearchOpt) : destsearchOpt == null)) {
            equals = false;
        }

        PB_Base$BaseReq baseReq;
        PB_Base$BaseReq destbaseReq;
        baseReq = this.baseReq;
        destbaseReq = dest.baseReq;
        if (!(baseReq != null ? baseReq.equals(destbaseReq) : destbaseReq == null)) {
            equals = false;
        }
        return equals;
    }

    @Override
    public int hashCode() {
        int result = 0;
        Model_Bmw$ResourceListTraceSearchOpt searchOpt = this.searchOpt;
        // Example: searchOpt and baseReq each hashing to 2 gives 2*31+2 = 64.
        result = result * 31 + (searchOpt != null ? searchOpt.hashCode() : 0);
        PB_Base$BaseReq baseReq = this.baseReq;
        result = result * 31 + (baseReq != null ? baseReq.hashCode() : 0);
        return result;
    }
}
