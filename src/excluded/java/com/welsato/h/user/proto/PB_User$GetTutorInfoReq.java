package com.welsato.h.user.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * Request for tutor info by userId, with two boolean flags.
 */
@RpcKeep
public final class PB_User$GetTutorInfoReq implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;
    @RpcFieldTag(
            id = 1
    )
    public long userId;
    @RpcFieldTag(
            id = 2
    )
    public boolean needExtInfo;
    @RpcFieldTag(
            id = 3
    )
    public boolean needStatistics;
    @RpcFieldTag(
            id = 255
    )
    @NameAlias("BaseReq")
    public PB_Base$BaseReq baseReq;

    public PB_User$GetTutorInfoReq() {
    }

    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof PB_User$GetTutorInfoReq)) {
            return super.equals(o);
        } else {
            PB_User$GetTutorInfoReq other = (PB_User$GetTutorInfoReq)o;
            // Primitive fields are compared first, so baseReq.equals runs only when all three
            // match.
            if (this.userId != other.userId) {
                return false;
            } else if (this.needExtInfo != other.needExtInfo) {
                return false;
            } else if (this.needStatistics != other.needStatistics) {
                return false;
            } else {
                if (this.baseReq == null) {
                    if (other.baseReq != null) {
                        return false;
                    }
                } else if (!this.baseReq.equals(other.baseReq)) {
                    return false;
                }

                return true;
            }
        }
    }

    public int hashCode() {
        byte start = 0;
        long id = this.userId;
        // Folds the 64-bit id into an int by XOR of its high and low halves, as Long.hashCode
        // does. userId 2^32+5 gives 5 ^ 1 = 4.
        int result = start + (int)(id ^ id >>> 32);
        // A true flag adds 1 and a false flag adds 0.
        result = result * 31 + (this.needExtInfo ? 1 : 0);
        result = result * 31 + (this.needStatistics ? 1 : 0);
        result = result * 31 + (this.baseReq == null ? 0 : this.baseReq.hashCode());
        return result;
    }
}
