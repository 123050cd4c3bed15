package com.welsato.h.user.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * Request with a replayReport flag at id 1 and BaseReq at id 255. clone is shallow and shares the
 * BaseReq.
 */
@RpcKeep
public final class PB_User$CounterClearReq implements Serializable, Cloneable {
    private static final long serialVersionUID = 0;
    @RpcFieldTag(id = 1)
    public boolean replayReport;
    @RpcFieldTag(id = 255)
    @NameAlias("BaseReq")
    public PB_Base$BaseReq baseReq;

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof PB_User$CounterClearReq)) {
            return super.equals(o);
        }
        PB_User$CounterClearReq other = (PB_User$CounterClearReq) o;
        // A differing flag settles the result before the nested BaseReq comparison.
        if (this.replayReport != other.replayReport) {
            return false;
        }
        PB_Base$BaseReq baseReq = this.baseReq;
        PB_Base$BaseReq otherBaseReq = other.baseReq;
        if (baseReq != null) {
            return baseReq.equals(otherBaseReq);
        }
        return otherBaseReq == null;
    }

    @Override
    public int hashCode() {
        // Example: replayReport true with baseReq null gives 1 * 31 + 0 = 31. With false, only the
        // BaseReq hash remains.
        int result = 0 + (this.replayReport ? 1 : 0);
        int result2 = result * 31;
        PB_Base$BaseReq baseReq = this.baseReq;
        return result2 + (baseReq != null ? baseReq.hashCode() : 0);
    }
}
