package com.welsato.h.ei_commerce.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * Request pairing an albumID with an orderID. Both must match for equality, and a null orderID
 * equals only another null.
 */
@RpcKeep
public final class PB_EI_COMMERCE_VIDEO$CoursePurchasedReq implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(
        id = 1
    )
    public long albumID;

    @RpcFieldTag(
        id = 2
    )
    public String orderID;

    @NameAlias("BaseReq")
    @RpcFieldTag(
        id = 255
    )
    public PB_Base$BaseReq baseReq;

    /**
     * Shallow copy. The clone shares orderID and baseReq with the original.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        else if (!(o instanceof PB_EI_COMMERCE_VIDEO$CoursePurchasedReq)) {
            return super.equals(o);
        }
        else {
            PB_EI_COMMERCE_VIDEO$CoursePurchasedReq other = (PB_EI_COMMERCE_VIDEO$CoursePurchasedReq)o;
            long albumID = this.albumID;
            long otherAlbumID = other.albumID;
            if (albumID != otherAlbumID) {
                return false;
            }
            else {
                String orderID = this.orderID;
                String otherOrderID = other.orderID;
                if (orderID == null) {
                    if (otherOrderID != null) {
                        return false;
                    }
                }
                else if (!orderID.equals(otherOrderID)) {
                    return false;
                }

                PB_Base$BaseReq baseReq = this.baseReq;
                PB_Base$BaseReq otherBaseReq = other.baseReq;
                if (baseReq == null) {
                    if (otherBaseReq != null) {
                        return false;
                    }
                }
                else if (!baseReq.equals(otherBaseReq)) {
                    return false;
                }
                return true;
            }
        }
    }

    @Override
    public int hashCode() {
        long albumID = this.albumID;
        String orderID = this.orderID;
        int orderIDHash;
        if (orderID != null) {
            orderIDHash = orderID.hashCode();
        }
        else {
            orderIDHash = 0;
        }
        PB_Base$BaseReq baseReq = this.baseReq;
        int baseReqHash;
        if (baseReq != null) {
            baseReqHash = baseReq.hashCode();
        }
        else {
            baseReqHash = 0;
        }
        // With albumID 3 and null orderID and baseReq, the hash is ((3 * 31) + 0) * 31 = 2883.
        return ((((0 + (int)(albumID ^ albumID >>> 32)) * 31 + orderIDHash) * 31) + baseReqHash);
    }
}
