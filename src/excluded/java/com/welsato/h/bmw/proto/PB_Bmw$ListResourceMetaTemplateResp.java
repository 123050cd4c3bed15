package com.welsato.h.bmw.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;
import java.util.List;

import app.binding3.NameAlias;

/**
 * Equality and hash code read every public field, so an instance changed while held in a HashSet
 * or HashMap key can no longer be found there.
 */
@RpcKeep
public final class PB_Bmw$ListResourceMetaTemplateResp implements Serializable, Cloneable {
    /**
     * Changing this value makes instances serialized under the old value fail to deserialize.
     */
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(
        id = 255
    )
    @NameAlias("BaseResp")
    public PB_Base$BaseResp baseResp;

    @RpcFieldTag(
        id = 2
    )
    public Model_Bmw$SearchInfo searchInfo;

    /**
     * The id is set explicitly, so it need not follow declaration order: this is id 1 though
     * declared last.
     */
    @RpcFieldTag(
        id = 1,
        tag = RpcFieldTag.Tag.REPEATED
    )
    public List<Model_Bmw$ResourceMetaTemplate> templateList;

    /**
     * Shallow copy: the clone shares templateList, searchInfo and baseResp with this instance.
     */
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if (!(obj instanceof PB_Bmw$ListResourceMetaTemplateResp)) {
            return super.equals(obj);
        } else {
            PB_Bmw$ListResourceMetaTemplateResp other = (PB_Bmw$ListResourceMetaTemplateResp)obj;
            // A null list equals only null, never an empty list. Element order matters.
            if (this.templateList != null) {
                if (!this.templateList.equals(other.templateList)) {
                    return false;
                }
            } else if (other.templateList != null) {
                return false;
            }

            Object this$searchInfo = this.searchInfo;
            Object other$searchInfo = other.searchInfo;
            if (this$searchInfo != null) {
                if (!this$searchInfo.equals(other$searchInfo)) {
                    return false;
                }
            } else if (other$searchInfo != null) {
                return false;
            }

            Object this$baseResp = this.baseResp;
            Object other$baseResp = other.baseResp;
            if (this$baseResp != null) {
                if (!this$baseResp.equals(other$baseResp)) {
                    return false;
                }
            } else if (other$baseResp != null) {
                return false;
            }

            return true;
        }
    }

    public int hashCode() {
        int result = 0;
        result = result * 31 + (this.templateList != null ? this.templateList.hashCode() : 0);
        result = result * 31 + (this.searchInfo != null ? this.searchInfo.hashCode() : 0);
        result = result * 31 + (this.baseResp != null ? this.baseResp.hashCode() : 0);
        return result;
    }
}
