package com.welsato.h.bmw.proto;

import app.binding3.NameAlias;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;
import java.util.List;

/**
 * Response with flowMetas, search info and the base response. Payload tags are 1 and 2; the base
 * response is 255.
 */
@RpcKeep
public final class PB_Bmw$ListActivityFlowMetaResp implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;
    @RpcFieldTag(
            id = 1,
            tag = RpcFieldTag.Tag.REPEATED
    )
    public List<Model_Bmw$ActivityFlowMeta> flowMetas;
    @RpcFieldTag(
            id = 2
    )
    public Model_Bmw$SearchInfo searchInfo;
    @RpcFieldTag(
            id = 255
    )
    @NameAlias("BaseResp"
    )
    public PB_Base$BaseResp baseResp;

    public PB_Bmw$ListActivityFlowMetaResp() {
    }

    /**
     * Shallow copy: the flowMetas list is shared, so adding to it changes both objects.
     */
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public boolean equals(Object object) {
        if (object == this) {
            return true;
        } else if (!(object instanceof PB_Bmw$ListActivityFlowMetaResp)) {
            // Identity was ruled out above, so Object.equals returns false here.
            return super.equals(object);
        } else {
            PB_Bmw$ListActivityFlowMetaResp other = (PB_Bmw$ListActivityFlowMetaResp)object;
            // A null flowMetas never equals an empty list, and element order matters.
            if (this.flowMetas == null) {
                if (other.flowMetas != null) {
                    return false;
                }
            } else if (!this.flowMetas.equals(other.flowMetas)) {
                return false;
            }

            if (this.searchInfo == null) {
                if (other.searchInfo != null) {
                    return false;
                }
            } else if (!this.searchInfo.equals(other.searchInfo)) {
                return false;
            }

            if (this.baseResp == null) {
                if (other.baseResp != null) {
                    return false;
                }
            } else if (!this.baseResp.equals(other.baseResp)) {
                return false;
            }

            return true;
        }
    }

    public int hashCode() {
        int result = 0;
        // Fields fold in the order equals checks them. For example, all three null gives
        // ((0*31+0)*31+0)*31+0 = 0.
        result = result * 31 + (this.flowMetas == null ? 0 : this.flowMetas.hashCode());
        result = result * 31 + (this.searchInfo == null ? 0 : this.searchInfo.hashCode());
        result = result * 31 + (this.baseResp == null ? 0 : this.baseResp.hashCode());
        return result;
    }
}
