package com.welsato.h.bmw.proto;

import app.binding3.NameAlias;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_comm.proto.Model_Common$Image;

import java.io.Serializable;

/**
 * Response with a Model_Common$Image under id 1 and baseResp under id 255. Equality defers to
 * Model_Common$Image.equals, so that method decides when two responses match.
 */
@RpcKeep
public final class PB_Bmw$UploadImageResp implements Serializable, Cloneable {
    private static final long serialVersionUID = 0;

    @RpcFieldTag(id = 1)
    public Model_Common$Image image;
    @RpcFieldTag(id = 255)
    @NameAlias("BaseResp")
    public PB_Base$BaseResp baseResp;

    public PB_Bmw$UploadImageResp() {
    }

    /**
     * Shallow copy, so image and baseResp are the same objects in the clone and the original.
     */
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof PB_Bmw$UploadImageResp)) {
            return super.equals(o);
        }

        PB_Bmw$UploadImageResp obj = (PB_Bmw$UploadImageResp) o;
        if (this.image != null) {
            if (!this.image.equals(obj.image)) {
                return false;
            }
        } else if (obj.image != null) {
            return false;
        }

        if (this.baseResp != null) {
            if (!this.baseResp.equals(obj.baseResp)) {
                return false;
            }
        } else if (obj.baseResp != null) {
            return false;
        }

        return true;
    }

    public int hashCode() {
        int hash = 0;
        hash = hash * 31 + (this.image != null ? this.image.hashCode() : 0);
        hash = hash * 31 + (this.baseResp != null ? this.baseResp.hashCode() : 0);
        return hash;
    }
}
