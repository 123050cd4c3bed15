package com.welsato.h.share.proto;

import app.binding3.NameAlias;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;
import java.util.Map;

/**
 * All four fields count toward equality, so responses that differ only in baseResp are unequal.
 */
@RpcKeep
public final class PB_Share$SharePDFResp implements Serializable, Cloneable {

    private static final long serialVersionUID = 0L;

    @RpcFieldTag(id = 1)
    public String url;

    @RpcFieldTag(id = 2)
    public String text;

    @RpcFieldTag(id = 3)
    public Map<String, String> extra;

    @NameAlias("BaseResp")
    @RpcFieldTag(id = 255)
    public PB_Base$BaseResp baseResp;

    /**
     * Returns a shallow copy; mutating the clone's extra map also changes the original's.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public PB_Share$SharePDFResp() {
    }

    @Override
    public int hashCode() {
        // Declaration-order hash with multiplier 31; int arithmetic wraps silently on overflow.
        int hc = 0;

        hc = hc * 31 + (this.url != null ? this.url.hashCode() : 0);
        hc = hc * 31 + (this.text != null ? this.text.hashCode() : 0);
        hc = hc * 31 + (this.extra != null ? this.extra.hashCode() : 0);
        hc = hc * 31 + (this.baseResp != null ? this.baseResp.hashCode() : 0);

        return hc;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof PB_Share$SharePDFResp)) {
            return super.equals(obj);
        }
        PB_Share$SharePDFResp o = (PB_Share$SharePDFResp) obj;

        if (this.url != null ? !this.url.equals(o.url) : o.url != null) {
            return false;
        }
        if (this.text != null ? !this.text.equals(o.text) : o.text != null) {
            return false;
        }
        // Map equality ignores implementation and iteration order; null and empty are not equal.
        if (this.extra != null ? !this.extra.equals(o.extra) : o.extra != null) {
            return false;
        }
        if (this.baseResp != null ? !this.baseResp.equals(o.baseResp) : o.baseResp != null) {
            return false;
        }

        return true;
    }

}
