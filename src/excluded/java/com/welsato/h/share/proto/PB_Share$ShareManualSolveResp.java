package com.welsato.h.share.proto;

import app.binding3.NameAlias;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;
import java.util.Map;

/**
 * url, text, extra and baseResp all decide equality; two instances are equal only if each pair
 * matches or both are null.
 */
@RpcKeep
public final class PB_Share$ShareManualSolveResp implements Serializable, Cloneable {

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
     * Shallow copy; the class implements Cloneable, so the declared exception is never thrown
     * here.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public PB_Share$ShareManualSolveResp() {
    }

    @Override
    public int hashCode() {
        // With only text "a" set, the result is 97 * 31^2 = 93217.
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
        if (!(obj instanceof PB_Share$ShareManualSolveResp)) {
            // Object.equals compares identity, already false here, so null and foreign types yield
            // false.
            return super.equals(obj);
        }
        PB_Share$ShareManualSolveResp o = (PB_Share$ShareManualSolveResp) obj;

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
