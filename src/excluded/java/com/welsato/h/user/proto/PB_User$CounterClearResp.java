package com.welsato.h.user.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * Response with a boolean result at id 1 and BaseResp at id 255. clone is shallow and shares the
 * BaseResp.
 */
@RpcKeep
public final class PB_User$CounterClearResp implements Serializable, Cloneable {
    private static final long serialVersionUID = 0;
    @RpcFieldTag(id = 1)
    public boolean result;
    @RpcFieldTag(id = 255)
    @NameAlias("BaseResp")
    public PB_Base$BaseResp baseResp;

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof PB_User$CounterClearResp)) {
            return super.equals(o);
        }
        PB_User$CounterClearResp other = (PB_User$CounterClearResp) o;
        // A differing flag settles the result before the nested BaseResp comparison.
        if (this.result != other.result) {
            return false;
        }
        PB_Base$BaseResp baseResp = this.baseResp;
        PB_Base$BaseResp otherBaseResp = other.baseResp;
        if (baseResp != null) {
            return baseResp.equals(otherBaseResp);
        }
        return otherBaseResp == null;
    }

    @Override
    public int hashCode() {
        // Example: result true with baseResp null gives 1 * 31 + 0 = 31. With false, only the
        // BaseResp hash remains.
        int result = 0 + (this.result ? 1 : 0);
        int result2 = result * 31;
        PB_Base$BaseResp baseResp = this.baseResp;
        return result2 + (baseResp != null ? baseResp.hashCode() : 0);
    }
}
