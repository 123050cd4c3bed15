package com.welsato.h.share.proto;

import app.binding3.NameAlias;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;
import java.util.Map;

/**
 * Response with url, text and an extra map; baseResp also counts toward equality.
 */
@RpcKeep
public final class PB_Share$ShareFormulaResp implements Serializable, Cloneable {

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
     * Shallow clone: extra and baseResp are shared with the copy, so changing one changes both.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public PB_Share$ShareFormulaResp() {
    }

    @Override
    public int hashCode() {
        // Fields are mixed in declaration order with multiplier 31; reordering these lines changes
        // every hash value.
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
        if (!(obj instanceof PB_Share$ShareFormulaResp)) {
            return super.equals(obj);
        }
        PB_Share$ShareFormulaResp o = (PB_Share$ShareFormulaResp) obj;

        if (this.url != null ? !this.url.equals(o.url) : o.url != null) {
            return false;
        }
        if (this.text != null ? !this.text.equals(o.text) : o.text != null) {
            return false;
        }
        // Map equality is entry by entry, regardless of map type; null is not equal to an empty
        // map.
        if (this.extra != null ? !this.extra.equals(o.extra) : o.extra != null) {
            return false;
        }
        if (this.baseResp != null ? !this.baseResp.equals(o.baseResp) : o.baseResp != null) {
            return false;
        }

        return true;
    }

}
