package com.welsato.h.bmw.proto;

import app.binding3.NameAlias;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;
import java.util.List;

/**
 * Response with a list of metas, a search info block and the base response. Payload tags are 1 and
 * 2; the base response is 255.
 */
@RpcKeep
public final class PB_Bmw$ListActivityCompMetaResp implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;
    @RpcFieldTag(
            id = 1,
            tag = RpcFieldTag.Tag.REPEATED
    )
    public List<Model_Bmw$ActivityCompMeta> metaList;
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

    public PB_Bmw$ListActivityCompMetaResp() {
    }

    /**
     * Shallow copy: metaList, searchInfo and baseResp are all shared with the clone.
     */
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public boolean equals(Object object) {
        if (object == this) {
            return true;
        } else if (!(object instanceof PB_Bmw$ListActivityCompMetaResp)) {
            return super.equals(object);
        } else {
            PB_Bmw$ListActivityCompMetaResp other = (PB_Bmw$ListActivityCompMetaResp)object;
            // All three fields must match, and the first mismatch returns false. Null and empty
            // lists differ.
            if (this.metaList == null) {
                if (other.metaList != null) {
                    return false;
                }
            } else if (!this.metaList.equals(other.metaList)) {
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
        // The three fields fold in as (a*31+b)*31+c, with nulls as 0, so all null gives 0.
        result = result * 31 + (this.metaList == null ? 0 : this.metaList.hashCode());
        result = result * 31 + (this.searchInfo == null ? 0 : this.searchInfo.hashCode());
        result = result * 31 + (this.baseResp == null ? 0 : this.baseResp.hashCode());
        return result;
    }
}
