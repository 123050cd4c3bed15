package com.welsato.h.bmw.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * Search request whose only state is the search options and the base request. Both are public and
 * may be null.
 */
@RpcKeep
final public class PB_Bmw$SearchActivityTraceReq implements Serializable, Cloneable {

    private final static long serialVersionUID = 0L;

    @RpcFieldTag(id = 1)
    public Model_Bmw$ActivityTraceSearchOpt searchOpt;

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
        if (!(obj instanceof PB_Bmw$SearchActivityTraceReq)) {
            // For null or a different class, Object.equals runs and returns false, since the
            // identity case returned earlier.
            return super.equals(obj);
        }
        PB_Bmw$SearchActivityTraceReq dest = (PB_Bmw$SearchActivityTraceReq) obj;
        boolean equals = true;

        Model_Bmw$ActivityTraceSearchOpt searchOpt;
        Model_Bmw$ActivityTraceSearchOpt destsearchOpt;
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
        Model_Bmw$ActivityTraceSearchOpt searchOpt = this.searchOpt;
        // Example: searchOpt null and baseReq hashing to 9 gives 0*31+9 = 9.
        result = result * 31 + (searchOpt != null ? searchOpt.hashCode() : 0);
        PB_Base$BaseReq baseReq = this.baseReq;
        result = result * 31 + (baseReq != null ? baseReq.hashCode() : 0);
        return result;
    }
}
