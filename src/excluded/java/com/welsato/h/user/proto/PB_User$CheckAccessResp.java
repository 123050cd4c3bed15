package com.welsato.h.user.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * Response with two flags, title and text strings, an export flag, a showTime string, extra and
 * BaseResp. clone is shallow, so copies share the BaseResp.
 */
@RpcKeep
public final class PB_User$CheckAccessResp implements Serializable, Cloneable {
    /**
     * Changing this value makes instances serialized earlier fail to deserialize.
     */
    private static final long serialVersionUID = 0;
    @RpcFieldTag(id = 1)
    public boolean isShow;
    @RpcFieldTag(id = 2)
    public boolean needAnnounce;
    @RpcFieldTag(id = 10)
    public String title;
    @RpcFieldTag(id = 11)
    public String text;
    @RpcFieldTag(id = 13)
    public boolean isExportable;
    @RpcFieldTag(id = 14)
    public String showTime;
    @RpcFieldTag(id = 100)
    public String extra;
    @RpcFieldTag(id = 255)
    @NameAlias("BaseResp")
    public PB_Base$BaseResp baseResp;

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof PB_User$CheckAccessResp)) {
            return super.equals(o);
        }
        // Fields are compared in declaration order, returning at the first difference. A null
        // string equals only null.
        PB_User$CheckAccessResp other = (PB_User$CheckAccessResp) o;
        if (this.isShow != other.isShow) {
            return false;
        }
        if (this.needAnnounce != other.needAnnounce) {
            return false;
        }
        String title = this.title;
        String otherTitle = other.title;
        if (title != null) {
            if (!title.equals(otherTitle)) {
                return false;
            }
        } else if (otherTitle != null) {
            return false;
        }
        String text = this.text;
        String otherText = other.text;
        if (text != null) {
            if (!text.equals(otherText)) {
                return false;
            }
        } else if (otherText != null) {
            return false;
        }
        if (this.isExportable != other.isExportable) {
            return false;
        }
        String showTime = this.showTime;
        String otherShowTime = other.showTime;
        if (showTime != null) {
            if (!showTime.equals(otherShowTime)) {
                return false;
            }
        } else if (otherShowTime != null) {
            return false;
        }
        String extra = this.extra;
        String otherExtra = other.extra;
        if (extra != null) {
            if (!extra.equals(otherExtra)) {
                return false;
            }
        } else if (otherExtra != null) {
            return false;
        }
        PB_Base$BaseResp baseResp = this.baseResp;
        PB_Base$BaseResp otherBaseResp = other.baseResp;
        if (baseResp != null) {
            return baseResp.equals(otherBaseResp);
        }
        return otherBaseResp == null;
    }

    @Override
    public int hashCode() {
        // Each step multiplies the running value by 31 before adding the next field, in the same
        // order as equals. isShow ends up multiplied by 31 seven times, so a true isShow alone
        // already overflows int and wraps.
        int result = 0 + (this.isShow ? 1 : 0);
        int result2 = 31 * ((31 * result) + (this.needAnnounce ? 1 : 0));
        String title = this.title;
        int result3 = 31 * (result2 + (title != null ? title.hashCode() : 0));
        String text = this.text;
        int result4 = 31 * ((31 * (result3 + (text != null ? text.hashCode() : 0))) + (this.isExportable ? 1 : 0));
        String showTime = this.showTime;
        int result5 = 31 * (result4 + (showTime != null ? showTime.hashCode() : 0));
        String extra = this.extra;
        int result6 = 31 * (result5 + (extra != null ? extra.hashCode() : 0));
        PB_Base$BaseResp baseResp = this.baseResp;
        // Example: with only extra set, the hash is 31 * extra.hashCode(). With only baseResp set,
        // it is baseResp.hashCode().
        return result6 + (baseResp != null ? baseResp.hashCode() : 0);
    }
}
