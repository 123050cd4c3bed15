package com.welsato.h.ei_commerce.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * Response message. purchased, timestamp and orderStatus are primitives, so an unset response
 * reads false, 0 and 0, and it equals any other unset response that has an equal baseResp.
 */
@RpcKeep
public final class PB_EI_COMMERCE_VIDEO$CoursePurchasedResp implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(
        id = 1
    )
    public boolean purchased;

    @RpcFieldTag(
        id = 2
    )
    public long timestamp;

    @RpcFieldTag(
        id = 3
    )
    public long orderStatus;

    @NameAlias("BaseResp")
    @RpcFieldTag(
        id = 255
    )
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
        else if (!(o instanceof PB_EI_COMMERCE_VIDEO$CoursePurchasedResp)) {
            return super.equals(o);
        }
        else {
            PB_EI_COMMERCE_VIDEO$CoursePurchasedResp other = (PB_EI_COMMERCE_VIDEO$CoursePurchasedResp)o;
            boolean purchased = this.purchased;
            boolean otherPurchased = other.purchased;
            if (purchased != otherPurchased) {
                return false;
            }
            else {
                // thisValue and otherValue are reused for timestamp and then orderStatus. Both are
                // compared with ==.
                long thisValue = this.timestamp;
                long otherValue = other.timestamp;
                if (thisValue != otherValue) {
                    return false;
                }
                else {
                    thisValue = this.orderStatus;
                    otherValue = other.orderStatus;
                    if (thisValue != otherValue) {
                        return false;
                    }
                    else {
                        PB_Base$BaseResp baseResp = this.baseResp;
                        PB_Base$BaseResp otherBaseResp = other.baseResp;
                        if (baseResp == null) {
                            if (otherBaseResp != null) {
                                return false;
                            }
                        }
                        else if (!baseResp.equals(otherBaseResp)) {
                            return false;
                        }
                        return true;
                    }
                }
            }
        }
    }

    @Override
    public int hashCode() {
        int purchased = this.purchased ? 1 : 0;
        long timestamp = this.timestamp;
        long orderStatus = this.orderStatus;
        PB_Base$BaseResp baseResp = this.baseResp;
        int baseRespHash;
        if (baseResp != null) {
            baseRespHash = baseResp.hashCode();
        }
        else {
            baseRespHash = 0;
        }
        // With purchased true, timestamp 0, orderStatus 0 and a null baseResp, the hash is ((1 *
        // 31) * 31) * 31 = 29791.
        return ((((((purchased + 0) * 31 + (int)(timestamp ^ timestamp >>> 32)) * 31) + (int)(orderStatus ^ orderStatus >>> 32)) * 31) + baseRespHash);
    }
}
