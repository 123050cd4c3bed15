package com.welsato.h.bmw.proto;

import app.binding3.NameAlias;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

/**
 * Two fields: imageBase64 under id 1 and baseReq under id 255. Declaration order does not follow
 * the ids.
 */
@RpcKeep
public final class PB_Bmw$UploadImageReq implements Serializable, Cloneable {
    private static final long serialVersionUID = 0;

    @RpcFieldTag(id = 1)
    public String imageBase64;
    @RpcFieldTag(id = 255)
    @NameAlias("BaseReq")
    public PB_Base$BaseReq baseReq;

    public PB_Bmw$UploadImageReq() {
    }

    /**
     * Shallow copy. baseReq is shared, and the String needs no copy because it is immutable.
     */
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof PB_Bmw$UploadImageReq)) {
            return super.equals(o);
        }

        PB_Bmw$UploadImageReq obj = (PB_Bmw$UploadImageReq) o;
        if (this.imageBase64 != null) {
            if (!this.imageBase64.equals(obj.imageBase64)) {
                return false;
            }
        } else if (obj.imageBase64 != null) {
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
     * String.hashCode scans the whole imageBase64 once and then caches it, so a large payload
     * costs its length only on the first hash.
     */
    public int hashCode() {
        int hash = 0;
        hash = hash * 31
                + (this.imageBase64 != null ? this.imageBase64.hashCode() : 0);
        hash = hash * 31 + (this.baseReq != null ? this.baseReq.hashCode() : 0);
        return hash;
    }
}
