package com.welsato.h.share.proto;

import app.binding3.NameAlias;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

/**
 * Request holding channel and itemId plus baseReq; all three decide equality and hashing.
 */
@RpcKeep
public final class PB_Share$ShareLibraryReq implements Serializable, Cloneable {

    private static final long serialVersionUID = 0L;

    @RpcFieldTag(id = 1)
    public int channel;

    @NameAlias("item_id")
    @RpcFieldTag(id = 2)
    public long itemId;

    @NameAlias("BaseReq")
    @RpcFieldTag(id = 255)
    public PB_Base$BaseReq baseReq;

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public PB_Share$ShareLibraryReq() {
    }

    @Override
    public int hashCode() {
        int hc = 0;

        // Channel is added as is; with channel 1, itemId 0 and baseReq null the result is 961.
        hc = hc * 31 + this.channel;
        hc = hc * 31 + (int) (this.itemId ^ (this.itemId >>> 32));
        hc = hc * 31 + (this.baseReq != null ? this.baseReq.hashCode() : 0);

        return hc;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof PB_Share$ShareLibraryReq)) {
            // Reached only for null or another type; Object.equals then returns false, since
            // identity was already checked.
            return super.equals(obj);
        }
        PB_Share$ShareLibraryReq o = (PB_Share$ShareLibraryReq) obj;

        if (this.channel != o.channel) {
            return false;
        }
        if (this.itemId != o.itemId) {
            return false;
        }
        if (this.baseReq != null ? !this.baseReq.equals(o.baseReq) : o.baseReq != null) {
            return false;
        }

        return true;
    }

}
