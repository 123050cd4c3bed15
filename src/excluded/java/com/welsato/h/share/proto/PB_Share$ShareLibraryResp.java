package com.welsato.h.share.proto;

import app.binding3.NameAlias;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;
import java.util.Map;

@RpcKeep
public final class PB_Share$ShareLibraryResp implements Serializable, Cloneable {

    /**
     * Fixed at 0 so the serialized form does not depend on a computed class fingerprint; changing
     * it breaks reading older serialized copies.
     */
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
     * Shallow copy; the extra map is shared, not duplicated.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public PB_Share$ShareLibraryResp() {
    }

    @Override
    public int hashCode() {
        int hc = 0;

        // Null strings contribute 0, matching equals, which treats two nulls as equal.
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
        if (!(obj instanceof PB_Share$ShareLibraryResp)) {
            return super.equals(obj);
        }
        PB_Share$ShareLibraryResp o = (PB_Share$ShareLibraryResp) obj;

        if (this.url != null ? !this.url.equals(o.url) : o.url != null) {
            return false;
        }
        if (this.text != null ? !this.text.equals(o.text) : o.text != null) {
            return false;
        }
        if (this.extra != null ? !this.extra.equals(o.extra) : o.extra != null) {
            return false;
        }
        if (this.baseResp != null ? !this.baseResp.equals(o.baseResp) : o.baseResp != null) {
            return false;
        }

        return true;
    }

}
