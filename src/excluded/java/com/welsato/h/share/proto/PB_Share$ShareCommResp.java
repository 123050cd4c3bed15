package com.welsato.h.share.proto;

import app.binding3.NameAlias;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;
import java.util.Map;

/**
 * Plain value holder; equals and hashCode both cover all six fields, including baseResp.
 */
@RpcKeep
public final class PB_Share$ShareCommResp implements Serializable, Cloneable {

    private static final long serialVersionUID = 0L;

    @RpcFieldTag(id = 1)
    public String url;

    @RpcFieldTag(id = 2)
    public String text;

    @RpcFieldTag(id = 3)
    public Map<String, String> extra;

    @RpcFieldTag(id = 4)
    public String imageURL;

    @RpcFieldTag(id = 5)
    public String desc;

    @NameAlias("BaseResp")
    @RpcFieldTag(id = 255)
    public PB_Base$BaseResp baseResp;

    /**
     * Shallow copy: the clone shares the same extra map and baseResp object with the original.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public PB_Share$ShareCommResp() {
    }

    @Override
    public int hashCode() {
        // Starts at 0, so an all-null instance hashes to 0; url "a" alone gives 97 * 31^5, which
        // wraps to -1517939649.
        int hc = 0;

        hc = hc * 31 + (this.url != null ? this.url.hashCode() : 0);
        hc = hc * 31 + (this.text != null ? this.text.hashCode() : 0);
        hc = hc * 31 + (this.extra != null ? this.extra.hashCode() : 0);
        hc = hc * 31 + (this.imageURL != null ? this.imageURL.hashCode() : 0);
        hc = hc * 31 + (this.desc != null ? this.desc.hashCode() : 0);
        hc = hc * 31 + (this.baseResp != null ? this.baseResp.hashCode() : 0);

        return hc;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof PB_Share$ShareCommResp)) {
            // The superclass is Object, whose equals is identity and already ruled out, so null
            // and other types get false.
            return super.equals(obj);
        }
        PB_Share$ShareCommResp o = (PB_Share$ShareCommResp) obj;

        if (this.url != null ? !this.url.equals(o.url) : o.url != null) {
            return false;
        }
        if (this.text != null ? !this.text.equals(o.text) : o.text != null) {
            return false;
        }
        // A null extra and an empty map are unequal, though both add 0 to the hash.
        if (this.extra != null ? !this.extra.equals(o.extra) : o.extra != null) {
            return false;
        }
        if (this.imageURL != null ? !this.imageURL.equals(o.imageURL) : o.imageURL != null) {
            return false;
        }
        if (this.desc != null ? !this.desc.equals(o.desc) : o.desc != null) {
            return false;
        }
        if (this.baseResp != null ? !this.baseResp.equals(o.baseResp) : o.baseResp != null) {
            return false;
        }

        return true;
    }

}
