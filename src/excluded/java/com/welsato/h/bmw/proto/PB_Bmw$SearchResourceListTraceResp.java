package com.welsato.h.bmw.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;
import java.util.List;

import app.binding3.NameAlias;

/**
 * Response with traces, search info and the base response. Every field is public and may be null,
 * and equals and hashCode treat null as a value in its own right.
 */
@RpcKeep
public final class PB_Bmw$SearchResourceListTraceResp implements Serializable, Cloneable {
    @RpcFieldTag(id = 1, tag = RpcFieldTag.Tag.REPEATED)
    public List<Model_Bmw$ResourceListTrace> traces;

    @RpcFieldTag(id = 2)
    public Model_Bmw$SearchInfo searchInfo;
    /**
     * Set explicitly so that adding or removing fields does not change the serialization id Java
     * would otherwise compute from the class shape.
     */
    private static final long serialVersionUID = 0L;
    @NameAlias("BaseResp")
    @RpcFieldTag(id = 255)
    public PB_Base$BaseResp baseResp;

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Shallow copy: the traces list and the nested messages are shared with the original.
        return super.clone();
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (o instanceof PB_Bmw$SearchResourceListTraceResp) {
            PB_Bmw$SearchResourceListTraceResp other = (PB_Bmw$SearchResourceListTraceResp) o;
            List<Model_Bmw$ResourceListTrace> traces = this.traces;
            if (traces == null) {
                if (other.traces != null) {
                    return false;
                }
            } else if (!this.traces.equals(other.traces)) {
                return false;
            }

            Model_Bmw$SearchInfo searchInfo = this.searchInfo;
            Model_Bmw$SearchInfo otherSearchInfo = other.searchInfo;
            if (searchInfo == null) {
                if (otherSearchInfo != null) {
                    return false;
                }
            } else if (!searchInfo.equals(otherSearchInfo)) {
                return false;
            }

            PB_Base$BaseResp baseResp = this.baseResp;
            PB_Base$BaseResp otherBaseResp = other.baseResp;
            if (baseResp == null) {
                if (otherBaseResp != null) {
                    return false;
                }
            } else if (!baseResp.equals(otherBaseResp)) {
                return false;
            }

            return true;
        } else {
            // Reached only for other types. Object.equals is identity and o is not this, so this
            // returns false.
            return super.equals(o);
        }
    }

    @Override
    public int hashCode() {
        List<Model_Bmw$ResourceListTrace> traces = this.traces;
        // A null list adds 0, but an empty list hashes to 1. This matches equals keeping null and
        // empty apart.
        int result = traces != null ? traces.hashCode() : 0;
        result = result * 31 + (this.searchInfo != null ? this.searchInfo.hashCode() : 0);
        result = result * 31 + (this.baseResp != null ? this.baseResp.hashCode() : 0);
        return result;
    }
}
