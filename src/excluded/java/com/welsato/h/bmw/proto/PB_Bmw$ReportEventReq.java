package com.welsato.h.bmw.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * Request carrying one event plus the shared base request. Equality and hashing cover both fields.
 */
@RpcKeep
public final class PB_Bmw$ReportEventReq implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(id = 255)
    @NameAlias("BaseReq")
    public PB_Base$BaseReq baseReq;
    @RpcFieldTag(id = 1)
    public Model_Bmw$TiangongEvent event;

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Shallow copy: the event and baseReq objects are shared, not duplicated.
        return super.clone();
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else {
            if (other instanceof PB_Bmw$ReportEventReq) {
                PB_Bmw$ReportEventReq that = (PB_Bmw$ReportEventReq)other;
                // A null field equals only another null field.
                if (this.event == null) {
                    if (that.event != null) {
                        return false;
                    }
                } else if (!this.event.equals(that.event)) {
                    return false;
                }

                if (this.baseReq == null) {
                    if (that.baseReq != null) {
                        return false;
                    }
                } else if (!this.baseReq.equals(that.baseReq)) {
                    return false;
                }

                return true;
            } else {
                return super.equals(other);
            }
        }
    }

    @Override
    public int hashCode() {
        int result = 0;
        // Fields are folded in the same order equals checks them. With both fields null the hash
        // is 0.
        result = result * 31 + (this.event != null ? this.event.hashCode() : 0);
        result = result * 31 + (this.baseReq != null ? this.baseReq.hashCode() : 0);
        return result;
    }
}
