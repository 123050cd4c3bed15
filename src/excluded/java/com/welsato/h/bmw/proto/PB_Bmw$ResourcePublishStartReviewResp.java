package com.welsato.h.bmw.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * Response carrying a bpmTicketId plus the shared base response.
 */
@RpcKeep
public final class PB_Bmw$ResourcePublishStartReviewResp implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(id = 255)
    @NameAlias("BaseResp")
    public PB_Base$BaseResp baseResp;
    /**
     * Compared as exact text. Null equals only null.
     */
    @RpcFieldTag(id = 1)
    public String bpmTicketId;

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Shallow copy: the clone shares the baseResp object.
        return super.clone();
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else {
            if (other instanceof PB_Bmw$ResourcePublishStartReviewResp) {
                PB_Bmw$ResourcePublishStartReviewResp that = (PB_Bmw$ResourcePublishStartReviewResp)other;
                if (this.bpmTicketId == null) {
                    if (that.bpmTicketId != null) {
                        return false;
                    }
                } else if (!this.bpmTicketId.equals(that.bpmTicketId)) {
                    return false;
                }

                if (this.baseResp == null) {
                    if (that.baseResp != null) {
                        return false;
                    }
                } else if (!this.baseResp.equals(that.baseResp)) {
                    return false;
                }

                return true;
            } else {
                // Identity was already checked, so this returns false for other types and null.
                return super.equals(other);
            }
        }
    }

    @Override
    public int hashCode() {
        int result = 0;
        // Example: bpmTicketId hash t and baseResp hash b give 31*t + b.
        result = result * 31 + (this.bpmTicketId != null ? this.bpmTicketId.hashCode() : 0);
        result = result * 31 + (this.baseResp != null ? this.baseResp.hashCode() : 0);
        return result;
    }
}
