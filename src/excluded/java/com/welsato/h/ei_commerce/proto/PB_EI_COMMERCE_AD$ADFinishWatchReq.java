package com.welsato.h.ei_commerce.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;
import java.util.Map;

import app.binding3.NameAlias;

/**
 * Request with business identifiers, a free-form extra map, ad details at tag 6 and the base
 * request at tag 255.
 */
@RpcKeep
public final class PB_EI_COMMERCE_AD$ADFinishWatchReq implements Serializable, Cloneable {
    private static final long serialVersionUID = 0;
    @RpcFieldTag(
        id = 1
    )
    public int bizType;
    @RpcFieldTag(
        id = 2
    )
    public long bizID;
    @RpcFieldTag(
        id = 3
    )
    public int bizIDType;
    @RpcFieldTag(
        id = 4
    )
    public long idemTimestamp;
    /**
     * Map equality compares entries, not insertion order. A null map and an empty map are not
     * equal.
     */
    @RpcFieldTag(
        id = 5
    )
    public Map<String, String> extra;
    @RpcFieldTag(
        id = 6
    )
    @NameAlias("ADExtInfo")
    public PB_EI_COMMERCE_AD$ADExtInfo aDExtInfo;
    @RpcFieldTag(
        id = 255
    )
    @NameAlias("BaseReq")
    public PB_Base$BaseReq baseReq;

    public PB_EI_COMMERCE_AD$ADFinishWatchReq() {
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Shallow: extra, aDExtInfo and baseReq are shared with the clone. Putting into extra
        // through the copy changes the original's map too.
        return super.clone();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if (!(obj instanceof PB_EI_COMMERCE_AD$ADFinishWatchReq)) {
            return super.equals(obj);
        } else {
            PB_EI_COMMERCE_AD$ADFinishWatchReq other = (PB_EI_COMMERCE_AD$ADFinishWatchReq)obj;
            // The scalars are compared first, then the nested objects. The result only depends on
            // all of them matching, so the order can change freely.
            if (this.bizType != other.bizType) {
                return false;
            } else if (this.bizID != other.bizID) {
                return false;
            } else if (this.bizIDType != other.bizIDType) {
                return false;
            } else if (this.idemTimestamp != other.idemTimestamp) {
                return false;
            } else {
                if (this.extra != null) {
                    if (!this.extra.equals(other.extra)) {
                        return false;
                    }
                } else if (other.extra != null) {
                    return false;
                }

                if (this.aDExtInfo != null) {
                    if (!this.aDExtInfo.equals(other.aDExtInfo)) {
                        return false;
                    }
                } else if (other.aDExtInfo != null) {
                    return false;
                }

                if (this.baseReq != null) {
                    if (!this.baseReq.equals(other.baseReq)) {
                        return false;
                    }
                } else if (other.baseReq != null) {
                    return false;
                }

                return true;
            }
        }
    }

    @Override
    public int hashCode() {
        int result = 0;
        // Ints are added directly and longs are folded high XOR low. A bizID of 4294967297 folds
        // to 0, the same as 0.
        result = result * 31 + this.bizType;
        long $v = this.bizID;
        result = result * 31 + (int)($v ^ $v >>> 32);
        result = result * 31 + this.bizIDType;
        $v = this.idemTimestamp;
        result = result * 31 + (int)($v ^ $v >>> 32);
        // A Map hash is the sum of its entry hashes, so entry order does not affect it.
        result = result * 31 + (this.extra != null ? this.extra.hashCode() : 0);
        result = result * 31 + (this.aDExtInfo != null ? this.aDExtInfo.hashCode() : 0);
        result = result * 31 + (this.baseReq != null ? this.baseReq.hashCode() : 0);
        return result;
    }
}
