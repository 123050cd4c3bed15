package com.welsato.h.bmw.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;
import java.util.List;

import app.binding3.NameAlias;

/**
 * Response with a list of traces, search info and the base response. All three drive equals and
 * hashCode, in that order.
 */
@RpcKeep
final public class PB_Bmw$SearchActivityTraceResp implements Serializable, Cloneable {

    private final static long serialVersionUID = 0L;

    /**
     * Compared and hashed under the List contract, so it is order-sensitive. A null list differs
     * from an empty one, which hashes to 1 rather than 0.
     */
    @RpcFieldTag(id = 1, tag = RpcFieldTag.Tag.REPEATED)
    public List<Model_Bmw$ActivityTrace> activityTraces;

    @RpcFieldTag(id = 2)
    public Model_Bmw$SearchInfo searchInfo;

    @RpcFieldTag(id = 255)
    @NameAlias("BaseResp")
    public PB_Base$BaseResp baseResp;

    /**
     * Shallow copy: the clone holds the same list object, so adding to one instance's
     * activityTraces changes the other's.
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
        if (!(obj instanceof PB_Bmw$SearchActivityTraceResp)) {
            return super.equals(obj);
        }
        PB_Bmw$SearchActivityTraceResp dest = (PB_Bmw$SearchActivityTraceResp) obj;
        boolean equals = true;

        List<Model_Bmw$ActivityTrace> activityTraces;
        List<Model_Bmw$ActivityTrace> destactivityTraces;
        activityTraces = this.activityTraces;
        destactivityTraces = dest.activityTraces;
        if (!(activityTraces != null ? activityTraces.equals(destactivityTraces) : destactivityTraces == null)) {
            equals = false;
        }

        Model_Bmw$SearchInfo searchInfo;
        Model_Bmw$SearchInfo destsearchInfo;
        searchInfo = this.searchInfo;
        destsearchInfo = dest.searchInfo;
        if (!(searchInfo != null ? searchInfo.equals(destsearchInfo) : destsearchInfo == null)) {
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
        List<Model_Bmw$ActivityTrace> activityTraces = this.activityTraces;
        // activityTraces' hash is multiplied by 31 twice. An empty list with the other two fields
        // null gives 1*31*31 = 961.
        result = result * 31 + (activityTraces != null ? activityTraces.hashCode() : 0);
        Model_Bmw$SearchInfo searchInfo = this.searchInfo;
        result = result * 31 + (searchInfo != null ? searchInfo.hashCode() : 0);
        PB_Base$BaseResp baseResp = this.baseResp;
        result = result * 31 + (baseResp != null ? baseResp.hashCode() : 0);
        return result;
    }
}
