package com.welsato.h.ei_commerce.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * Request keyed by a single albumID. It equals another only when albumID matches and baseReq is
 * equal or null on both sides.
 */
@RpcKeep
public final class PB_EI_COMMERCE_VIDEO$CourseDetailReq implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(
        id = 1
    )
    public long albumID;

    @NameAlias("BaseReq")
    @RpcFieldTag(
        id = 255
    )
    public PB_Base$BaseReq baseReq;

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        else if (!(o instanceof PB_EI_COMMERCE_VIDEO$CourseDetailReq)) {
            return super.equals(o);
        }
        else {
            PB_EI_COMMERCE_VIDEO$CourseDetailReq other = (PB_EI_COMMERCE_VIDEO$CourseDetailReq)o;
            long albumID = this.albumID;
            long otherAlbumID = other.albumID;
            if (albumID != otherAlbumID) {
                return false;
            }
            else {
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
        PB_Base$BaseReq baseReq = this.baseReq;
        int baseReqHash;
        if (baseReq != null) {
            baseReqHash = baseReq.hashCode();
        }
        else {
            baseReqHash = 0;
        }
        // With albumID 7 and a null baseReq, the hash is 7 * 31 = 217.
        return ((0 + (int)(albumID ^ albumID >>> 32)) * 31 + baseReqHash);
    }
}
