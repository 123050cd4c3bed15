package com.welsato.h.ei_commerce.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;
import java.util.List;

import app.binding3.NameAlias;

/**
 * Request carrying a list of album ids plus albumRegion. The list is compared with List.equals, so
 * the same ids in another order, or with a duplicate, make an unequal request.
 */
@RpcKeep
public final class PB_EI_COMMERCE_VIDEO$CourseInfoReq implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(
        id = 1,
        tag = RpcFieldTag.Tag.REPEATED
    )
    public List<Long> albumID;

    @RpcFieldTag(
        id = 2
    )
    public String albumRegion;

    @NameAlias("BaseReq")
    @RpcFieldTag(
        id = 255
    )
    public PB_Base$BaseReq baseReq;

    /**
     * Shallow copy. The clone shares the albumID list, so changing the ids through one object
     * changes both.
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
        else if (!(o instanceof PB_EI_COMMERCE_VIDEO$CourseInfoReq)) {
            return super.equals(o);
        }
        else {
            PB_EI_COMMERCE_VIDEO$CourseInfoReq other = (PB_EI_COMMERCE_VIDEO$CourseInfoReq)o;
            List albumID = this.albumID;
            if (albumID == null) {
                if (other.albumID != null) {
                    return false;
                }
            }
            else if (!albumID.equals(other.albumID)) {
                return false;
            }

            String albumRegion = this.albumRegion;
            if (albumRegion == null) {
                if (other.albumRegion != null) {
                    return false;
                }
            }
            else if (!albumRegion.equals(other.albumRegion)) {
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

    @Override
    public int hashCode() {
        List albumID = this.albumID;
        int baseReqHash = 0;
        int result;
        if (albumID != null) {
            result = albumID.hashCode();
        }
        else {
            result = 0;
        }
        result = (result + 0) * 31;
        String albumRegion = this.albumRegion;
        int albumRegionHash;
        if (albumRegion != null) {
            albumRegionHash = albumRegion.hashCode();
        }
        else {
            albumRegionHash = 0;
        }
        PB_Base$BaseReq baseReq = this.baseReq;
        if (baseReq != null) {
            baseReqHash = baseReq.hashCode();
        }
        // Fields are combined in declaration order with multiplier 31. Reordering them changes
        // hash values but not equality. When every field is null, the hash is 0.
        return (result + albumRegionHash) * 31 + baseReqHash;
    }
}
