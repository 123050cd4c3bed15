package com.welsato.h.ei_commerce.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_ei_video.proto.Model_EI_VIDEO$EIAlbumInfo;
import com.welsato.h.model_ei_video.proto.Model_EI_VIDEO$EIVideo;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

import app.binding3.NameAlias;

/**
 * Response message. All five fields take part in equality. productIDs is compared with Map.equals,
 * so the order of its entries does not matter, only its key/value pairs.
 */
@RpcKeep
public final class PB_EI_COMMERCE_VIDEO$CourseDetailResp implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(
        id = 1
    )
    public Model_EI_VIDEO$EIAlbumInfo info;

    @RpcFieldTag(
        id = 2,
        tag = RpcFieldTag.Tag.REPEATED
    )
    public List<Model_EI_VIDEO$EIVideo> videos;

    @RpcFieldTag(
        id = 3
    )
    public boolean bought;

    @RpcFieldTag(
        id = 4
    )
    public Map<String, String> productIDs;

    @NameAlias("BaseResp")
    @RpcFieldTag(
        id = 255
    )
    public PB_Base$BaseResp baseResp;

    /**
     * Shallow copy. The clone shares info, the videos list and the productIDs map with the
     * original.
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
        else if (!(o instanceof PB_EI_COMMERCE_VIDEO$CourseDetailResp)) {
            return super.equals(o);
        }
        else {
            PB_EI_COMMERCE_VIDEO$CourseDetailResp other = (PB_EI_COMMERCE_VIDEO$CourseDetailResp)o;
            Model_EI_VIDEO$EIAlbumInfo info = this.info;
            if (info == null) {
                if (other.info != null) {
                    return false;
                }
            }
            else if (!info.equals(other.info)) {
                return false;
            }

            List videos = this.videos;
            if (videos == null) {
                if (other.videos != null) {
                    return false;
                }
            }
            else if (!videos.equals(other.videos)) {
                return false;
            }

            // bought is compared before productIDs and baseResp, so a mismatch here returns before
            // the map is compared.
            boolean bought = this.bought;
            boolean otherBought = other.bought;
            if (bought != otherBought) {
                return false;
            }
            else {
                Map productIDs = this.productIDs;
                if (productIDs == null) {
                    if (other.productIDs != null) {
                        return false;
                    }
                }
                else if (!productIDs.equals(other.productIDs)) {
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
    }

    @Override
    public int hashCode() {
        Model_EI_VIDEO$EIAlbumInfo info = this.info;
        int baseRespHash = 0;
        int result;
        if (info != null) {
            result = info.hashCode();
        }
        else {
            result = 0;
        }

        result = (result + 0) * 31;
        List videos = this.videos;
        // fieldHash holds the videos hash and is later reused for productIDs. Each value is folded
        // into result before the variable is overwritten.
        int fieldHash;
        if (videos != null) {
            fieldHash = videos.hashCode();
        }
        else {
            fieldHash = 0;
        }

        // bought adds 1 when true and 0 when false. With every reference field null and bought
        // true, the hash works out to ((0 * 31 + 1) * 31 + 0) * 31 = 961.
        result = ((result + fieldHash) * 31 + (bought ? 1 : 0)) * 31;
        Map productIDs = this.productIDs;
        if (productIDs != null) {
            fieldHash = productIDs.hashCode();
        }
        else {
            fieldHash = 0;
        }

        result = (result + fieldHash) * 31;
        PB_Base$BaseResp baseResp = this.baseResp;
        if (baseResp != null) {
            baseRespHash = baseResp.hashCode();
        }
        return result + baseRespHash;
    }
}
