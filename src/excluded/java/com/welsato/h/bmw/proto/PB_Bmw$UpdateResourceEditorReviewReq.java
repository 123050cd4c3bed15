package com.welsato.h.bmw.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * Request with ticketId, the pass flag and the base request. An unset pass reads as false.
 */
@RpcKeep
public final class PB_Bmw$UpdateResourceEditorReviewReq implements Serializable, Cloneable {
    @RpcFieldTag(id = 1)
    public String ticketId;
    /**
     * 是否通过
     */
    @RpcFieldTag(id = 2)
    public boolean pass;
    /**
     * Fixed so that field changes do not alter the serialization id.
     */
    private static final long serialVersionUID = 0L;
    @NameAlias("BaseReq")
    @RpcFieldTag(id = 255)
    public PB_Base$BaseReq baseReq;

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Shallow copy: ticketId and pass are copied, while baseReq is shared.
        return super.clone();
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (o instanceof PB_Bmw$UpdateResourceEditorReviewReq) {
            PB_Bmw$UpdateResourceEditorReviewReq other = (PB_Bmw$UpdateResourceEditorReviewReq) o;
            String ticketId = this.ticketId;
            if (ticketId == null) {
                if (other.ticketId != null) {
                    return false;
                }
            } else if (!ticketId.equals(other.ticketId)) {
                return false;
            }

            // Primitive comparison, so an unset flag equals an explicit false.
            if (this.pass != other.pass) {
                return false;
            } else {
                PB_Base$BaseReq baseReq = this.baseReq;
                PB_Base$BaseReq otherBaseReq = other.baseReq;
                if (baseReq == null) {
                    if (otherBaseReq != null) {
                        return false;
                    }
                } else if (!baseReq.equals(otherBaseReq)) {
                    return false;
                }

                return true;
            }
        } else {
            // Object identity, so a different type compares unequal.
            return super.equals(o);
        }
    }

    @Override
    public int hashCode() {
        String ticketId = this.ticketId;
        int result = ticketId != null ? ticketId.hashCode() : 0;
        // true adds 1 and false adds 0. For example, a null ticketId with pass true and null
        // baseReq gives (0 * 31 + 1) * 31 = 31.
        result = result * 31 + (this.pass ? 1 : 0);
        result = result * 31 + (this.baseReq != null ? this.baseReq.hashCode() : 0);
        return result;
    }
}
