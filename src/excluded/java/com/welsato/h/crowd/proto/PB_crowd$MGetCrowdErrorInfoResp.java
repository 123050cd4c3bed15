package com.welsato.h.crowd.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * Response carrying SkipData plus its own success, status and msg, with the shared header at id
 * 255.
 */
@RpcKeep
public final class PB_crowd$MGetCrowdErrorInfoResp implements Serializable, Cloneable {
    @RpcFieldTag(
            id = 1
    )
    public PB_crowd$SkipData data;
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

    public PB_crowd$MGetCrowdErrorInfoResp() {
    }

    /**
     * Shallow copy: data and its reason list are shared, so changing the clone's list also changes
     * the original's.
     */
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof PB_crowd$MGetCrowdErrorInfoResp)) {
            // Returns false: o is not this, and Object.equals is identity.
            return super.equals(o);
        } else {
            PB_crowd$MGetCrowdErrorInfoResp other = (PB_crowd$MGetCrowdErrorInfoResp)o;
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

                // A null msg equals only a null msg.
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
        // A freshly constructed instance has only null, false or 0 fields and hashes to 0.
        result = result * 31 + (this.data == null ? 0 : this.data.hashCode());
        result = result * 31 + (this.success ? 1 : 0);
        // status is added as is. int arithmetic wraps on overflow, which only changes the hash
        // value.
        result = result * 31 + this.status;
        result = result * 31 + (this.msg == null ? 0 : this.msg.hashCode());
        result = result * 31 + (this.baseResp == null ? 0 : this.baseResp.hashCode());
        return result;
    }
}
