package com.welsato.h.share.proto;

import app.binding3.NameAlias;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

/**
 * Same shape as ShareLibraryReq, but the two are distinct types and never equal each other.
 */
@RpcKeep
public final class PB_Share$ShareSolutionReq implements Serializable, Cloneable {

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

    public PB_Share$ShareSolutionReq() {
    }

    @Override
    public int hashCode() {
        int hc = 0;

        hc = hc * 31 + this.channel;
        // itemId is folded to 32 bits; ids that differ only by swapped high and low halves
        // collide.
        hc = hc * 31 + (int) (this.itemId ^ (this.itemId >>> 32));
        hc = hc * 31 + (this.baseReq != null ? this.baseReq.hashCode() : 0);

        return hc;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof PB_Share$ShareSolutionReq)) {
            // Null and other types reach Object.equals, which is false here because identity was
            // already tested.
            return super.equals(obj);
        }
        PB_Share$ShareSolutionReq o = (PB_Share$ShareSolutionReq) obj;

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
