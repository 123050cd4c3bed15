package com.welsato.h.bmw.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * Response carrying ticketId and the base response. Either may be null.
 */
@RpcKeep
public final class PB_Bmw$StartResourceEditorReviewResp implements Serializable, Cloneable {
    @RpcFieldTag(id = 1)
    public String ticketId;
    /**
     * Fixed so that field changes do not alter the serialization id.
     */
    private static final long serialVersionUID = 0L;
    @NameAlias("BaseResp")
    @RpcFieldTag(id = 255)
    public PB_Base$BaseResp baseResp;

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Shallow copy: baseResp is shared.
        return super.clone();
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (o instanceof PB_Bmw$StartResourceEditorReviewResp) {
            PB_Bmw$StartResourceEditorReviewResp other = (PB_Bmw$StartResourceEditorReviewResp) o;
            String ticketId = this.ticketId;
            if (ticketId == null) {
                if (other.ticketId != null) {
                    return false;
                }
            } else if (!ticketId.equals(other.ticketId)) {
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
            // Object identity, so a different type compares unequal.
            return super.equals(o);
        }
    }

    @Override
    public int hashCode() {
        String ticketId = this.ticketId;
        int result = ticketId != null ? ticketId.hashCode() : 0;
        // For example, ticketId "a" with a null baseResp gives 97 * 31 = 3007.
        result = result * 31 + (this.baseResp != null ? this.baseResp.hashCode() : 0);
        return result;
    }
}
