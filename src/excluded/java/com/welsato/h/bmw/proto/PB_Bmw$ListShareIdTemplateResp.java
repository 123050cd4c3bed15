package com.welsato.h.bmw.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;
import java.util.List;

import app.binding3.NameAlias;

/**
 * Response with share id template infos, search info and the base response.
 */
@RpcKeep
public final class PB_Bmw$ListShareIdTemplateResp implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;
    /**
     * Repeated field held as a List. Null and empty are distinct to both equals and hashCode.
     */
    @RpcFieldTag(id = 1, tag = RpcFieldTag.Tag.REPEATED)
    public List<Model_Bmw$ShareIdTemplateInfo> shareIdTemplateInfoList;
    @RpcFieldTag(id = 2)
    public Model_Bmw$SearchInfo searchInfo;
    @RpcFieldTag(id = 255)
    @NameAlias("BaseResp")
    public PB_Base$BaseResp baseResp;

    /**
     * Shallow copy: the info list and the nested objects stay shared.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof PB_Bmw$ListShareIdTemplateResp)) {
            return super.equals(other);
        } else {
            PB_Bmw$ListShareIdTemplateResp another = (PB_Bmw$ListShareIdTemplateResp)other;
            // For each field, both null match, one null fails, and otherwise the field's own
            // equals decides.
            if (this.shareIdTemplateInfoList != null) {
                if (!this.shareIdTemplateInfoList.equals(another.shareIdTemplateInfoList)) {
                    return false;
                }
            } else if (another.shareIdTemplateInfoList != null) {
                return false;
            }

            if (this.searchInfo != null) {
                if (!this.searchInfo.equals(another.searchInfo)) {
                    return false;
                }
            } else if (another.searchInfo != null) {
                return false;
            }

            if (this.baseResp != null) {
                if (!this.baseResp.equals(another.baseResp)) {
                    return false;
                }
            } else if (another.baseResp != null) {
                return false;
            }

            return true;
        }
    }

    @Override
    public int hashCode() {
        // Null adds 0 but an empty list adds 1, so an empty list alone hashes to 961, not 0.
        int result = 0;
        result = result * 31 + (this.shareIdTemplateInfoList != null ? this.shareIdTemplateInfoList.hashCode() : 0);
        result = result * 31 + (this.searchInfo != null ? this.searchInfo.hashCode() : 0);
        result = result * 31 + (this.baseResp != null ? this.baseResp.hashCode() : 0);
        return result;
    }
}
