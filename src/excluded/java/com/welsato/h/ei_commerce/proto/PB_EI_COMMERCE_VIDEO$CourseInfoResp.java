package com.welsato.h.ei_commerce.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_ei_video.proto.Model_EI_VIDEO$EIAlbum;

import java.io.Serializable;
import java.util.List;

import app.binding3.NameAlias;

/**
 * Response message with the albums list, an albumRegion string and baseResp. Albums are compared
 * in list order, and a null list equals only another null list.
 */
@RpcKeep
public final class PB_EI_COMMERCE_VIDEO$CourseInfoResp implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(
        id = 1,
        tag = RpcFieldTag.Tag.REPEATED
    )
    public List<Model_EI_VIDEO$EIAlbum> albums;

    @RpcFieldTag(
        id = 2
    )
    public String albumRegion;

    @NameAlias("BaseResp")
    @RpcFieldTag(
        id = 255
    )
    public PB_Base$BaseResp baseResp;

    /**
     * Shallow copy. The clone shares the albums list and baseResp with the original.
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
        else if (!(o instanceof PB_EI_COMMERCE_VIDEO$CourseInfoResp)) {
            return super.equals(o);
        }
        else {
            PB_EI_COMMERCE_VIDEO$CourseInfoResp other = (PB_EI_COMMERCE_VIDEO$CourseInfoResp)o;
            List albums = this.albums;
            if (albums == null) {
                if (other.albums != null) {
                    return false;
                }
            }
            else if (!albums.equals(other.albums)) {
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

    @Override
    public int hashCode() {
        List albums = this.albums;
        int baseRespHash = 0;
        int result;
        if (albums != null) {
            result = albums.hashCode();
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
        PB_Base$BaseResp baseResp = this.baseResp;
        if (baseResp != null) {
            baseRespHash = baseResp.hashCode();
        }
        // With only albumRegion set, the result is albumRegion.hashCode() * 31. Arithmetic wraps
        // around in int, which is acceptable for a hash.
        return (result + albumRegionHash) * 31 + baseRespHash;
    }
}
