package com.welsato.h.crowd.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * Same layout as MGetCrowdErrorInfoResp except that data holds RejectData. Field ids, equals order
 * and hash steps all match.
 */
@RpcKeep
public final class PB_crowd$MGetQcRejectReasonInfoResp implements Serializable, Cloneable {
    @RpcFieldTag(
            id = 1
    )
    public PB_crowd$RejectData data;
    @RpcFieldTag(
            id = 2
    )
    public boolean success;
    @RpcFieldTag(
            id = 3
    )
    public int status;
    @RpcFieldTag(
            id = 4
    )
    public String msg;
    @RpcFieldTag(
            id = 255
    )
    @NameAlias("BaseResp")
    public PB_Base$BaseResp baseResp;
    private static final long serialVersionUID = 0L;

    public PB_crowd$MGetQcRejectReasonInfoResp() {
    }

    /**
     * Shallow copy: the RejectData and its list are shared with the original.
     */
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof PB_crowd$MGetQcRejectReasonInfoResp)) {
            return super.equals(o);
        } else {
            PB_crowd$MGetQcRejectReasonInfoResp other = (PB_crowd$MGetQcRejectReasonInfoResp)o;
            // A null data equals only null. A RejectData holding an empty list is not equal to
            // null.
            if (this.data == null) {
                if (other.data != null) {
                    return false;
                }
            } else if (!this.data.equals(other.data)) {
                return false;
            }

            if (this.success != other.success) {
                return false;
            } else {
                if (this.status != other.status) {
                    return false;
                }

                if (this.msg == null) {
                    if (other.msg != null) {
                        return false;
                    }
                } else if (!this.msg.equals(other.msg)) {
                    return false;
                }

                if (this.baseResp == null) {
                    if (other.baseResp != null) {
                        return false;
                    }
                } else if (!this.baseResp.equals(other.baseResp)) {
                    return false;
                }

                return true;
            }
        }
    }

    public int hashCode() {
        int result = 0;
        // A default instance, with only null, false or 0 fields, hashes to 0. Example: status 1
        // alone gives 1*31*31 = 961.
        result = result * 31 + (this.data == null ? 0 : this.data.hashCode());
        result = result * 31 + (this.success ? 1 : 0);
        result = result * 31 + this.status;
        result = result * 31 + (this.msg == null ? 0 : this.msg.hashCode());
        result = result * 31 + (this.baseResp == null ? 0 : this.baseResp.hashCode());
        return result;
    }
}
