package com.welsato.h.bmw.proto;

import app.binding3.NameAlias;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

/**
 * Request pairing fileUrl and entityId with baseReq. In equals, a null field matches only another
 * null field.
 */
@RpcKeep
public final class PB_Bmw$UploadRewardCardFileReq
        implements
            Serializable,
            Cloneable {
    private static final long serialVersionUID = 0;

    @RpcFieldTag(id = 255)
    @NameAlias("BaseReq")
    public PB_Base$BaseReq baseReq;
    @RpcFieldTag(id = 1)
    public String fileUrl;
    @RpcFieldTag(id = 2)
    public String entityId;

    public PB_Bmw$UploadRewardCardFileReq() {
    }

    /**
     * Shallow copy, so baseReq is shared with the original.
     */
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof PB_Bmw$UploadRewardCardFileReq)) {
            return super.equals(o);
        }

        PB_Bmw$UploadRewardCardFileReq obj = (PB_Bmw$UploadRewardCardFileReq) o;
        if (this.fileUrl != null) {
            if (!this.fileUrl.equals(obj.fileUrl)) {
                return false;
            }
        } else if (obj.fileUrl != null) {
            return false;
        }

        if (this.entityId != null) {
            if (!this.entityId.equals(obj.entityId)) {
                return false;
            }
        } else if (obj.entityId != null) {
            return false;
        }

        if (this.baseReq != null) {
            if (!this.baseReq.equals(obj.baseReq)) {
                return false;
            }
        } else if (obj.baseReq != null) {
            return false;
        }

        return true;
    }

    /**
     * Covers the same three fields as equals, so equal requests hash alike. With all three null
     * the result is 0.
     */
    public int hashCode() {
        int hash = 0;
        hash = hash * 31 + (this.fileUrl != null ? this.fileUrl.hashCode() : 0);
        hash = hash * 31
                + (this.entityId != null ? this.entityId.hashCode() : 0);
        hash = hash * 31 + (this.baseReq != null ? this.baseReq.hashCode() : 0);
        return hash;
    }
}
