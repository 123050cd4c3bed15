package com.welsato.h.bmw.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * Both fields are nested objects compared by their own equals. A null field matches only null.
 */
@RpcKeep
public final class PB_Bmw$DebugListActivityReq implements Serializable, Cloneable {
    private static final long serialVersionUID = 0;

    @RpcFieldTag(id = 255)
    @NameAlias("BaseReq")
    public PB_Base$BaseReq baseReq;

    /**
     * Payload ids start at 1, and the shared header keeps id 255. A new field needs an id not
     * already used here.
     */
    @RpcFieldTag(id = 1)
    public Model_Bmw$DebugListActivitySearchOption searchOption;

    public PB_Bmw$DebugListActivityReq() {
    }

    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof PB_Bmw$DebugListActivityReq)) {
            return super.equals(other);
        } else {
            PB_Bmw$DebugListActivityReq o = (PB_Bmw$DebugListActivityReq)other;
            Model_Bmw$DebugListActivitySearchOption currSearchOption = this.searchOption;
            Model_Bmw$DebugListActivitySearchOption otherSearchOption = o.searchOption;
            if (currSearchOption != null) {
                if (!currSearchOption.equals(otherSearchOption)) {
                    return false;
                }
            } else if (otherSearchOption != null) {
                return false;
            }

            PB_Base$BaseReq currBaseReq = this.baseReq;
            PB_Base$BaseReq otherBaseReq = o.baseReq;
            if (currBaseReq != null) {
                if (!currBaseReq.equals(otherBaseReq)) {
                    return false;
                }
            } else if (otherBaseReq != null) {
                return false;
            }

            return true;
        }
    }

    /**
     * The copy is shallow: it shares searchOption and baseReq, so changing a nested field shows
     * through both.
     */
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    /**
     * The hash changes when a field is reassigned. Do not mutate an instance while it is a key in
     * a hash-based collection.
     */
    public int hashCode() {
        int hashCode = 0;
        Model_Bmw$DebugListActivitySearchOption currSearchOption = this.searchOption;
        hashCode = hashCode * 31 + (currSearchOption != null ? currSearchOption.hashCode() : 0);

        PB_Base$BaseReq currBaseReq = this.baseReq;
        hashCode = hashCode * 31 + (currBaseReq != null ? currBaseReq.hashCode() : 0);

        return hashCode;
    }
}
